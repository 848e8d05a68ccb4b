/*
 * Dagger Factory that supplies the AuthenticationActivity bound by AuthenticationActivityModule;
 * it shares that module type with the Context factory above but is a separate binding.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.AuthenticationActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideAuthenticationActivity() on every get(); nothing is cached here.
 */
public final class AuthenticationActivityModule_ProvideAuthenticationActivityFactory implements Factory<AuthenticationActivity> {
  private final AuthenticationActivityModule module;

  public AuthenticationActivityModule_ProvideAuthenticationActivityFactory(AuthenticationActivityModule module) {  
    // Checked only when assertions are enabled; otherwise a null module is kept and the first
    // get() throws a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public AuthenticationActivity get() {  
    AuthenticationActivity provided = module.provideAuthenticationActivity();
    // The module method is not marked @Nullable, so a null return becomes an immediate error
    // rather than an injected null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AuthenticationActivity> create(AuthenticationActivityModule module) {  
    return new AuthenticationActivityModule_ProvideAuthenticationActivityFactory(module);
  }
}
