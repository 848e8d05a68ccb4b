/*
 * Dagger factory for MineProjectAdapter. get builds a new adapter with a Context from the
 * provider, then runs the members injector on it, so injected fields are set after construction.
 * The static create method wraps both dependencies in a new factory.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineProjectAdapter_Factory implements Factory<MineProjectAdapter> {
  private final MembersInjector<MineProjectAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public MineProjectAdapter_Factory(
      MembersInjector<MineProjectAdapter> membersInjector, Provider<Context> contextProvider) {  
    // These asserts check for null only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MineProjectAdapter get() {  
    MineProjectAdapter instance = new MineProjectAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MineProjectAdapter> create(
      MembersInjector<MineProjectAdapter> membersInjector, Provider<Context> contextProvider) {  
    return new MineProjectAdapter_Factory(membersInjector, contextProvider);
  }
}
