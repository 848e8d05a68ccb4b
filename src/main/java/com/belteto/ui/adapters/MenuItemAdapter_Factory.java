/*
 * Dagger factory for MenuItemAdapter. Each get builds a new adapter with a Context from the
 * provider, then runs the members injector on it, so field injection happens after construction.
 * The static create method wraps the two dependencies in a new factory.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuItemAdapter_Factory implements Factory<MenuItemAdapter> {
  private final MembersInjector<MenuItemAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public MenuItemAdapter_Factory(
      MembersInjector<MenuItemAdapter> membersInjector, Provider<Context> contextProvider) {  
    // These null checks run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MenuItemAdapter get() {  
    MenuItemAdapter instance = new MenuItemAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MenuItemAdapter> create(
      MembersInjector<MenuItemAdapter> membersInjector, Provider<Context> contextProvider) {  
    return new MenuItemAdapter_Factory(membersInjector, contextProvider);
  }
}
