/*
 * Creates DiscoveryViewItemAdapter instances for Dagger: get() calls the constructor with a
 * Context from contextProvider, then runs the members injector so that discoveryViewTopAdapter is
 * filled before the instance is returned. create() is a static shortcut for the constructor.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryViewItemAdapter_Factory implements Factory<DiscoveryViewItemAdapter> {
  private final MembersInjector<DiscoveryViewItemAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public DiscoveryViewItemAdapter_Factory(
      MembersInjector<DiscoveryViewItemAdapter> membersInjector,
     Provider<Context> contextProvider ) {
assert membersInjector != null;
this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DiscoveryViewItemAdapter get() {
    // Construction comes before member injection, so the adapter's constructor cannot use injected
    // fields.
    DiscoveryViewItemAdapter instance = new DiscoveryViewItemAdapter(contextProvider.get());
membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DiscoveryViewItemAdapter> create(
      MembersInjector<DiscoveryViewItemAdapter> membersInjector,
       Provider<Context> contextProvider ) {
return new DiscoveryViewItemAdapter_Factory(membersInjector, contextProvider);
}
}
