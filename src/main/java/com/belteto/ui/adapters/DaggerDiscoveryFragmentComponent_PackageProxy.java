package com.belteto.ui.adapters;

import javax.inject.Provider;

/**
 * Lets DaggerDiscoveryFragmentComponent, in another package, hold the provider of the package-private
 * DiscoveryViewITopAdapter.
 */
public final class DaggerDiscoveryFragmentComponent_PackageProxy {
  public Provider<DiscoveryViewITopAdapter> discoveryViewITopAdapterProvider;
}
