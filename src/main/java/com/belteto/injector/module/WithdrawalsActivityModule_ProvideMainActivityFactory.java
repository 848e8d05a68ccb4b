/*
 * Gives a Dagger component the WithdrawalsActivity held by a WithdrawalsActivityModule. get() asks
 * the module each time and returns the answer only if it is not null.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.WithdrawalsActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class WithdrawalsActivityModule_ProvideMainActivityFactory implements Factory<WithdrawalsActivity> {
  private final WithdrawalsActivityModule module;

  public WithdrawalsActivityModule_ProvideMainActivityFactory(WithdrawalsActivityModule module) {  
    // This check is active only with assertions enabled; otherwise a null module shows up first
    // inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public WithdrawalsActivity get() {  
    WithdrawalsActivity provided = module.provideMainActivity();
    // Throws a NullPointerException on a null answer, so the injected WithdrawalsActivity field is
    // never null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WithdrawalsActivity> create(WithdrawalsActivityModule module) {  
    return new WithdrawalsActivityModule_ProvideMainActivityFactory(module);
  }
}
