/*
 * Gives a Dagger component the SignUpActivity that a SignUpActivityModule holds. get() calls
 * through to the module every time and returns the result after a null check.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.SignUpActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class SignUpActivityModule_ProvideMainActivityFactory implements Factory<SignUpActivity> {
  private final SignUpActivityModule module;

  public SignUpActivityModule_ProvideMainActivityFactory(SignUpActivityModule module) {  
    // This check is skipped unless assertions are enabled; in that case a null module only fails
    // when get() first runs.
    assert module != null;
    this.module = module;
  }

  @Override
  public SignUpActivity get() {  
    SignUpActivity provided = module.provideMainActivity();
    // The module must not answer null; doing so throws here instead of leaving the injected field
    // empty.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SignUpActivity> create(SignUpActivityModule module) {  
    return new SignUpActivityModule_ProvideMainActivityFactory(module);
  }
}
