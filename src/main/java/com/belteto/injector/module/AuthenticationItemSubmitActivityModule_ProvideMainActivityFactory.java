/*
 * Dagger Factory that supplies the AuthenticationItemSubmitActivity bound by
 * AuthenticationItemSubmitActivityModule, passing each request on to that one module instance.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.AuthenticationItemSubmitActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class AuthenticationItemSubmitActivityModule_ProvideMainActivityFactory implements Factory<AuthenticationItemSubmitActivity> {
  private final AuthenticationItemSubmitActivityModule module;

  public AuthenticationItemSubmitActivityModule_ProvideMainActivityFactory(AuthenticationItemSubmitActivityModule module) {  
    // Checked only when assertions are enabled; otherwise a null module is kept and the first
    // get() throws a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public AuthenticationItemSubmitActivity get() {  
    AuthenticationItemSubmitActivity provided = module.provideMainActivity();
    // The module method is not marked @Nullable, so a null return becomes an immediate error
    // rather than an injected null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AuthenticationItemSubmitActivity> create(AuthenticationItemSubmitActivityModule module) {  
    return new AuthenticationItemSubmitActivityModule_ProvideMainActivityFactory(module);
  }
}
