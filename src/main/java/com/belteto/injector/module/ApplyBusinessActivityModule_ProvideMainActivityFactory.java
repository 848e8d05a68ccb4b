/*
 * Dagger Factory that supplies the ApplyBusinessActivity bound by ApplyBusinessActivityModule,
 * passing each request on to that one module instance.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.ApplyBusinessActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class ApplyBusinessActivityModule_ProvideMainActivityFactory implements Factory<ApplyBusinessActivity> {
  private final ApplyBusinessActivityModule module;

  public ApplyBusinessActivityModule_ProvideMainActivityFactory(ApplyBusinessActivityModule module) {  
    // Checked only when assertions are enabled; otherwise a null module is kept and the first
    // get() throws a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public ApplyBusinessActivity get() {  
    ApplyBusinessActivity provided = module.provideMainActivity();
    // The module method is not marked @Nullable, so a null return becomes an immediate error
    // rather than an injected null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApplyBusinessActivity> create(ApplyBusinessActivityModule module) {  
    return new ApplyBusinessActivityModule_ProvideMainActivityFactory(module);
  }
}
