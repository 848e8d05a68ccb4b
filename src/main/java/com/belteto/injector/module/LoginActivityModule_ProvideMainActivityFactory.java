/*
 * Supplies a LoginActivity to injection; the LoginActivityModule passed in is kept for the
 * factory's life, and each get() calls its provideMainActivity().
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.LoginActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class LoginActivityModule_ProvideMainActivityFactory implements Factory<LoginActivity> {
  private final LoginActivityModule module;

  public LoginActivityModule_ProvideMainActivityFactory(LoginActivityModule module) {  
    // This check applies only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginActivity get() {  
    LoginActivity provided = module.provideMainActivity();
    // A null activity is never passed on; the request fails with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginActivity> create(LoginActivityModule module) {  
    return new LoginActivityModule_ProvideMainActivityFactory(module);
  }
}
