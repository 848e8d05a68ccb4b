/*
 * Creates MyGuestListViewItemAdapter instances on request from the injector. get() calls the
 * package-private constructor with a Context from the provider, then applies member injection
 * before returning. The constructor's asserts check for null arguments only when the JVM runs with
 * assertions on; otherwise a null would surface later in get().
 */
package com.belteto.ui.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyGuestListViewItemAdapter_Factory
    implements Factory<MyGuestListViewItemAdapter> {
  private final MembersInjector<MyGuestListViewItemAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public MyGuestListViewItemAdapter_Factory(
      MembersInjector<MyGuestListViewItemAdapter> membersInjector,
      Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyGuestListViewItemAdapter get() {
    MyGuestListViewItemAdapter instance = new MyGuestListViewItemAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyGuestListViewItemAdapter> create(
      MembersInjector<MyGuestListViewItemAdapter> membersInjector,
      Provider<Context> contextProvider) {
    return new MyGuestListViewItemAdapter_Factory(membersInjector, contextProvider);
  }
}
