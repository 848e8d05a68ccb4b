/*
 * Supplies MineUserAdapter instances for dependency injection. get() takes a Context from the
 * stored provider and passes it to the adapter constructor. It then runs the members injector on
 * the new object, so any field or method injection happens after construction. Each get() call
 * returns a new adapter, and create() is a static shortcut for the constructor.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineUserAdapter_Factory implements Factory<MineUserAdapter> {
  private final MembersInjector<MineUserAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public MineUserAdapter_Factory(
      MembersInjector<MineUserAdapter> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MineUserAdapter get() {
    MineUserAdapter instance = new MineUserAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MineUserAdapter> create(
      MembersInjector<MineUserAdapter> membersInjector, Provider<Context> contextProvider) {
    return new MineUserAdapter_Factory(membersInjector, contextProvider);
  }
}
