/*
 * Fills the injected fields of an existing discovery list adapter. The supertype injector runs
 * first, then discoveryViewTopAdapter is set from its provider. The adapter's setGradeData uses
 * that field, so the injector must run before that method is called.
 */
package com.belteto.ui.adapters;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryProjectListViewItemAdapter_MembersInjector
    implements MembersInjector<DiscoveryProjectListViewItemAdapter> {
  private final MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>> supertypeInjector;

  private final Provider<DiscoveryViewITopAdapter> discoveryViewTopAdapterProvider;

  public DiscoveryProjectListViewItemAdapter_MembersInjector(
      MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>> supertypeInjector,
      Provider<DiscoveryViewITopAdapter> discoveryViewTopAdapterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert discoveryViewTopAdapterProvider != null;
    this.discoveryViewTopAdapterProvider = discoveryViewTopAdapterProvider;
  }

  @Override
  public void injectMembers(DiscoveryProjectListViewItemAdapter instance) {
    // A null instance fails here with an explicit message, before either injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Takes whatever the provider returns on each call; the provider decides whether instances are
    // shared.
    instance.discoveryViewTopAdapter = discoveryViewTopAdapterProvider.get();
  }

  /**
   * Static entry that only wraps the arguments in a new injector.
   */
  public static MembersInjector<DiscoveryProjectListViewItemAdapter> create(
      MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>> supertypeInjector,
      Provider<DiscoveryViewITopAdapter> discoveryViewTopAdapterProvider) {
    return new DiscoveryProjectListViewItemAdapter_MembersInjector(
        supertypeInjector, discoveryViewTopAdapterProvider);
  }
}
