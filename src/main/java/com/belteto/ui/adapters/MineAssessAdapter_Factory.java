/*
 * Dagger factory for MineAssessAdapter. get creates a new adapter with a Context from the
 * provider, then applies the members injector, so injected fields are set only after the
 * constructor has run. create wraps both dependencies in a new factory.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineAssessAdapter_Factory implements Factory<MineAssessAdapter> {
  private final MembersInjector<MineAssessAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public MineAssessAdapter_Factory(
      MembersInjector<MineAssessAdapter> membersInjector, Provider<Context> contextProvider) {  
    // These null checks take effect only when JVM assertions are enabled; otherwise a null is
    // stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MineAssessAdapter get() {  
    MineAssessAdapter instance = new MineAssessAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MineAssessAdapter> create(
      MembersInjector<MineAssessAdapter> membersInjector, Provider<Context> contextProvider) {  
    return new MineAssessAdapter_Factory(membersInjector, contextProvider);
  }
}
