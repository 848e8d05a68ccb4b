/*
 * Turns ConfirmEditPasswordActivityModule.provideMainActivity() into a Factory that injection can
 * call through get(); the module reference is final and set once in the constructor.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.ConfirmEditPasswordActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class ConfirmEditPasswordActivityModule_ProvideMainActivityFactory implements Factory<ConfirmEditPasswordActivity> {
  private final ConfirmEditPasswordActivityModule module;

  public ConfirmEditPasswordActivityModule_ProvideMainActivityFactory(ConfirmEditPasswordActivityModule module) {  
    // This assert is skipped unless assertions are enabled, so it is no runtime guarantee.
    assert module != null;
    this.module = module;
  }

  @Override
  public ConfirmEditPasswordActivity get() {  
    ConfirmEditPasswordActivity provided = module.provideMainActivity();
    // Any null from the module is thrown as a NullPointerException instead of being passed on.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ConfirmEditPasswordActivity> create(ConfirmEditPasswordActivityModule module) {  
    return new ConfirmEditPasswordActivityModule_ProvideMainActivityFactory(module);
  }
}
