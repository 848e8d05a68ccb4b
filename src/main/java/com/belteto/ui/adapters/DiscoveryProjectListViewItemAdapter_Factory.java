/*
 * Builds the discovery list adapter: get() constructs it with a Context from the provider, then
 * hands it to the members injector so that its injected fields are filled. Construction must come
 * before injection, because the injector needs an instance to work on.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryProjectListViewItemAdapter_Factory implements Factory<DiscoveryProjectListViewItemAdapter> {
  private final MembersInjector<DiscoveryProjectListViewItemAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public DiscoveryProjectListViewItemAdapter_Factory(
      MembersInjector<DiscoveryProjectListViewItemAdapter> membersInjector,
      Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DiscoveryProjectListViewItemAdapter get() {
    DiscoveryProjectListViewItemAdapter instance =
        new DiscoveryProjectListViewItemAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry that only wraps the two arguments in a new factory.
   */
  public static Factory<DiscoveryProjectListViewItemAdapter> create(
      MembersInjector<DiscoveryProjectListViewItemAdapter> membersInjector,
      Provider<Context> contextProvider) {
    return new DiscoveryProjectListViewItemAdapter_Factory(membersInjector, contextProvider);
  }
}
