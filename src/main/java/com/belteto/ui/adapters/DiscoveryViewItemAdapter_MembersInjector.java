/*
 * Fills the @Inject field of a DiscoveryViewItemAdapter after it has been constructed.
 * injectMembers rejects null, runs the supertype injector, then assigns discoveryViewTopAdapter
 * from its provider. Each call asks the provider again, so whether several adapters share one top
 * adapter depends on how that provider is bound.
 */
package com.belteto.ui.adapters;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryViewItemAdapter_MembersInjector implements MembersInjector<DiscoveryViewItemAdapter> {
  private final MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>> supertypeInjector;

  private final Provider<DiscoveryViewITopAdapter> discoveryViewTopAdapterProvider;

  public DiscoveryViewItemAdapter_MembersInjector(
      MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>> supertypeInjector,
     Provider<DiscoveryViewITopAdapter> discoveryViewTopAdapterProvider ) {
// These asserts check only when the JVM has assertions enabled; otherwise null providers are
// accepted here.
assert supertypeInjector != null;
this.supertypeInjector = supertypeInjector;
    assert discoveryViewTopAdapterProvider != null;
    this.discoveryViewTopAdapterProvider = discoveryViewTopAdapterProvider;
  }

  @Override
  public void injectMembers(DiscoveryViewItemAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before this class's own field, so parent fields are set
    // first.
    supertypeInjector.injectMembers(instance);
    instance.discoveryViewTopAdapter = discoveryViewTopAdapterProvider.get();
  }

  public static MembersInjector<DiscoveryViewItemAdapter> create(
      MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>> supertypeInjector,
       Provider<DiscoveryViewITopAdapter> discoveryViewTopAdapterProvider ) {
return new DiscoveryViewItemAdapter_MembersInjector(supertypeInjector, discoveryViewTopAdapterProvider);
}
}
