/*
 * Wraps a SigningActivityModule as a Dagger Factory of SigningActivity, so a component can ask for
 * that screen through get().
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.SigningActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class SigningActivityModule_ProvideMainActivityFactory implements Factory<SigningActivity> {
  private final SigningActivityModule module;

  public SigningActivityModule_ProvideMainActivityFactory(SigningActivityModule module) {  
    // This check has an effect only with assertions enabled; otherwise a null module fails at the
    // first get() instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public SigningActivity get() {  
    SigningActivity provided = module.provideMainActivity();
    // Rejects a null answer from the module with a NullPointerException, so callers of get()
    // always receive an instance.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SigningActivity> create(SigningActivityModule module) {  
    return new SigningActivityModule_ProvideMainActivityFactory(module);
  }
}
