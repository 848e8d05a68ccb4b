/*
 * Builds ProfitListAdapter instances for Dagger: each get() calls the constructor with a Context
 * taken from the provider, then lets the members injector fill any injected fields, so every call
 * returns a new adapter rather than a shared one.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfitListAdapter_Factory implements Factory<ProfitListAdapter> {
  private final MembersInjector<ProfitListAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public ProfitListAdapter_Factory(
      MembersInjector<ProfitListAdapter> membersInjector, Provider<Context> contextProvider) {
    // These asserts only run when assertions are enabled at runtime; otherwise a null argument is
    // stored and only shows up on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfitListAdapter get() {
    ProfitListAdapter instance = new ProfitListAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProfitListAdapter> create(
      MembersInjector<ProfitListAdapter> membersInjector, Provider<Context> contextProvider) {
    return new ProfitListAdapter_Factory(membersInjector, contextProvider);
  }
}
