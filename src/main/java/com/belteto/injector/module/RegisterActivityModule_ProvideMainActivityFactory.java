package com.belteto.injector.module;

import com.belteto.ui.activity.RegisterActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class RegisterActivityModule_ProvideMainActivityFactory implements Factory<RegisterActivity> {
  private final RegisterActivityModule module;

  public RegisterActivityModule_ProvideMainActivityFactory(RegisterActivityModule module) {  
    // Runs only when assertions are enabled; otherwise a null module is kept and fails later, in
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterActivity get() {  
    RegisterActivity provided = module.provideMainActivity();
    // A null RegisterActivity throws NullPointerException here instead of reaching the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation method that simply wraps the constructor.
   */
  public static Factory<RegisterActivity> create(RegisterActivityModule module) {  
    return new RegisterActivityModule_ProvideMainActivityFactory(module);
  }
}
