/*
 * Builds MySignUpListViewAdapter objects for injection. get() asks the Context provider for a
 * context each time and constructs the adapter with it. Only then does it run the members
 * injector, so injected fields are set after the constructor has finished. No instance is
 * retained, so every call returns a new adapter.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySignUpListViewAdapter_Factory
    implements Factory<MySignUpListViewAdapter> {
  private final MembersInjector<MySignUpListViewAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public MySignUpListViewAdapter_Factory(
      MembersInjector<MySignUpListViewAdapter> membersInjector,
      Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MySignUpListViewAdapter get() {
    MySignUpListViewAdapter instance = new MySignUpListViewAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MySignUpListViewAdapter> create(
      MembersInjector<MySignUpListViewAdapter> membersInjector,
      Provider<Context> contextProvider) {
    return new MySignUpListViewAdapter_Factory(membersInjector, contextProvider);
  }
}
