package com.belteto.ui.adapters;

import javax.inject.Provider;

/**
 * Lets DaggerSearchBusinessComponent, in another package, hold the provider of the package-private
 * DiscoveryViewITopAdapter.
 */
public final class DaggerSearchBusinessComponent_PackageProxy {
  public Provider<DiscoveryViewITopAdapter> discoveryViewITopAdapterProvider;
}
