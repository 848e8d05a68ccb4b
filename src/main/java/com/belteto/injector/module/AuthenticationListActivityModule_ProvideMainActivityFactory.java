/*
 * Dagger Factory that supplies the AuthenticationListActivity bound by
 * AuthenticationListActivityModule, passing each request on to that one module instance.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.AuthenticationListActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class AuthenticationListActivityModule_ProvideMainActivityFactory implements Factory<AuthenticationListActivity> {
  private final AuthenticationListActivityModule module;

  public AuthenticationListActivityModule_ProvideMainActivityFactory(AuthenticationListActivityModule module) {  
    // Checked only when assertions are enabled; otherwise a null module is kept and the first
    // get() throws a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public AuthenticationListActivity get() {  
    AuthenticationListActivity provided = module.provideMainActivity();
    // The module method is not marked @Nullable, so a null return becomes an immediate error
    // rather than an injected null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AuthenticationListActivity> create(AuthenticationListActivityModule module) {  
    return new AuthenticationListActivityModule_ProvideMainActivityFactory(module);
  }
}
