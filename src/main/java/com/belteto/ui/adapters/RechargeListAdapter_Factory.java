/*
 * Builds RechargeListAdapter instances for Dagger: get() constructs the adapter with a Context
 * from the provider and then runs the members injector on it. Each call yields a new instance, and
 * the factory keeps no state of its own beyond the two collaborators.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargeListAdapter_Factory implements Factory<RechargeListAdapter> {
  private final MembersInjector<RechargeListAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public RechargeListAdapter_Factory(
      MembersInjector<RechargeListAdapter> membersInjector, Provider<Context> contextProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null provider is
    // kept and fails when get() is first called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RechargeListAdapter get() {
    RechargeListAdapter instance = new RechargeListAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RechargeListAdapter> create(
      MembersInjector<RechargeListAdapter> membersInjector, Provider<Context> contextProvider) {
    return new RechargeListAdapter_Factory(membersInjector, contextProvider);
  }
}
