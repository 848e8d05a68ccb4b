/*
 * Dagger Factory that supplies the BalanceActivity bound by BalanceActivityModule, passing each
 * request on to that one module instance.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.BalanceActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class BalanceActivityModule_ProvideMainActivityFactory implements Factory<BalanceActivity> {
  private final BalanceActivityModule module;

  public BalanceActivityModule_ProvideMainActivityFactory(BalanceActivityModule module) {  
    // Checked only when assertions are enabled; otherwise a null module is kept and the first
    // get() throws a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public BalanceActivity get() {  
    BalanceActivity provided = module.provideMainActivity();
    // The module method is not marked @Nullable, so a null return becomes an immediate error
    // rather than an injected null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BalanceActivity> create(BalanceActivityModule module) {  
    return new BalanceActivityModule_ProvideMainActivityFactory(module);
  }
}
