/*
 * Builds MyBalanceIncomeAdapter for injection by taking a Context from the provider and calling
 * the adapter's injected constructor with it. The instance then goes through the members injector
 * before it is returned.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBalanceIncomeAdapter_Factory implements Factory<MyBalanceIncomeAdapter> {
  private final MembersInjector<MyBalanceIncomeAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public MyBalanceIncomeAdapter_Factory(
      MembersInjector<MyBalanceIncomeAdapter> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyBalanceIncomeAdapter get() {
    // A fresh adapter is made on every get(); nothing is cached, so each injection site receives
    // its own instance.
    MyBalanceIncomeAdapter instance = new MyBalanceIncomeAdapter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyBalanceIncomeAdapter> create(
      MembersInjector<MyBalanceIncomeAdapter> membersInjector, Provider<Context> contextProvider) {
    return new MyBalanceIncomeAdapter_Factory(membersInjector, contextProvider);
  }
}
