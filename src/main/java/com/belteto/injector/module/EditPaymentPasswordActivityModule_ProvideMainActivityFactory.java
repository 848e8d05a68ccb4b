/*
 * Adapts EditPaymentPasswordActivityModule.provideMainActivity() to dagger's Factory so injection
 * can obtain an EditPaymentPasswordActivity; the factory stores only that module.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.EditPaymentPasswordActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class EditPaymentPasswordActivityModule_ProvideMainActivityFactory implements Factory<EditPaymentPasswordActivity> {
  private final EditPaymentPasswordActivityModule module;

  public EditPaymentPasswordActivityModule_ProvideMainActivityFactory(EditPaymentPasswordActivityModule module) {  
    // The assert is checked only when assertions are enabled; otherwise a null module is stored
    // without complaint.
    assert module != null;
    this.module = module;
  }

  @Override
  public EditPaymentPasswordActivity get() {  
    EditPaymentPasswordActivity provided = module.provideMainActivity();
    // A null activity is never returned; the NullPointerException stops the injection instead.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EditPaymentPasswordActivity> create(EditPaymentPasswordActivityModule module) {  
    return new EditPaymentPasswordActivityModule_ProvideMainActivityFactory(module);
  }
}
