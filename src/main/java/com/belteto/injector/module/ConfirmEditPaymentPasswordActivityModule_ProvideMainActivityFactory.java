/*
 * Supplies a ConfirmEditPaymentPasswordActivity to dependency injection. The factory adapts the
 * Factory interface to the ConfirmEditPaymentPasswordActivityModule it stores and calls that
 * module's provideMainActivity() once per get().
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.ConfirmEditPaymentPasswordActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class ConfirmEditPaymentPasswordActivityModule_ProvideMainActivityFactory implements Factory<ConfirmEditPaymentPasswordActivity> {
  private final ConfirmEditPaymentPasswordActivityModule module;

  public ConfirmEditPaymentPasswordActivityModule_ProvideMainActivityFactory(ConfirmEditPaymentPasswordActivityModule module) {  
    // Assertions are off by default on the JVM, in which case a null module is accepted and get()
    // fails later.
    assert module != null;
    this.module = module;
  }

  @Override
  public ConfirmEditPaymentPasswordActivity get() {  
    ConfirmEditPaymentPasswordActivity provided = module.provideMainActivity();
    // Null is never returned; a missing activity ends the request with an exception.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ConfirmEditPaymentPasswordActivity> create(ConfirmEditPaymentPasswordActivityModule module) {  
    return new ConfirmEditPaymentPasswordActivityModule_ProvideMainActivityFactory(module);
  }
}
