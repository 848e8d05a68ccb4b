/*
 * Dagger factory for MineMaterialListViewAdapter. Each get makes a new adapter from the provided
 * Context, then runs the members injector on it, so injected fields are filled after construction.
 * The static create helper wraps the two dependencies in a new factory.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineMaterialListViewAdapter_Factory
    implements Factory<MineMaterialListViewAdapter> {
  private final MembersInjector<MineMaterialListViewAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public MineMaterialListViewAdapter_Factory(
      MembersInjector<MineMaterialListViewAdapter> membersInjector,
      Provider<Context> contextProvider) {  
    // These asserts check the dependencies only when the JVM runs with assertions enabled;
    // otherwise a null is stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MineMaterialListViewAdapter get() {  
    MineMaterialListViewAdapter instance =
        new MineMaterialListViewAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MineMaterialListViewAdapter> create(
      MembersInjector<MineMaterialListViewAdapter> membersInjector,
      Provider<Context> contextProvider) {  
    return new MineMaterialListViewAdapter_Factory(membersInjector, contextProvider);
  }
}
