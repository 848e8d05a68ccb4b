/*
 * Builds SearchAdapter instances for Dagger: get() constructs a new adapter from the Context given
 * by mContextProvider, then passes it to the members injector before returning it. No instance is
 * cached, so each call yields a separate adapter.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAdapter_Factory implements Factory<SearchAdapter> {
  private final MembersInjector<SearchAdapter> membersInjector;

  private final Provider<Context> mContextProvider;

  public SearchAdapter_Factory(
      MembersInjector<SearchAdapter> membersInjector, Provider<Context> mContextProvider) {
    // Checked only when assertions are enabled at runtime; otherwise a null argument is stored
    // unnoticed until get() runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public SearchAdapter get() {
    SearchAdapter instance = new SearchAdapter(mContextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchAdapter> create(
      MembersInjector<SearchAdapter> membersInjector, Provider<Context> mContextProvider) {
    return new SearchAdapter_Factory(membersInjector, mContextProvider);
  }
}
