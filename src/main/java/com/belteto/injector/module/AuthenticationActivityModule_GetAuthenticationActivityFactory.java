/*
 * Dagger Factory for the Context binding of AuthenticationActivityModule, passing each request on
 * to that one module instance.
 */
package com.belteto.injector.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Calls module.getAuthenticationActivity() on every get(); nothing is cached here.
 */
public final class AuthenticationActivityModule_GetAuthenticationActivityFactory implements Factory<Context> {
  private final AuthenticationActivityModule module;

  public AuthenticationActivityModule_GetAuthenticationActivityFactory(AuthenticationActivityModule module) {  
    // Checked only when assertions are enabled; otherwise a null module is kept and the first
    // get() throws a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.getAuthenticationActivity();
    // The module method is not marked @Nullable, so a null return becomes an immediate error
    // rather than an injected null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(AuthenticationActivityModule module) {  
    return new AuthenticationActivityModule_GetAuthenticationActivityFactory(module);
  }
}
