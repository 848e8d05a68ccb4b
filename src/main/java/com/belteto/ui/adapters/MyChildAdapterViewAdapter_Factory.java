/*
 * Produces MyChildAdapterViewAdapter objects for the injector. The constructor stores the members
 * injector and the Context provider, asserting each is non-null when assertions are enabled. get()
 * builds the adapter with a Context from the provider, runs member injection on it and returns a
 * new instance on each call.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyChildAdapterViewAdapter_Factory
    implements Factory<MyChildAdapterViewAdapter> {
  private final MembersInjector<MyChildAdapterViewAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public MyChildAdapterViewAdapter_Factory(
      MembersInjector<MyChildAdapterViewAdapter> membersInjector,
      Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyChildAdapterViewAdapter get() {
    MyChildAdapterViewAdapter instance = new MyChildAdapterViewAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyChildAdapterViewAdapter> create(
      MembersInjector<MyChildAdapterViewAdapter> membersInjector,
      Provider<Context> contextProvider) {
    // Static entry point that does the same as calling the constructor directly.
    return new MyChildAdapterViewAdapter_Factory(membersInjector, contextProvider);
  }
}
