/*
 * Dagger Factory that supplies the AssessActivity bound by AssessActivityModule, passing each
 * request on to that one module instance.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.AssessActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class AssessActivityModule_ProvideMainActivityFactory implements Factory<AssessActivity> {
  private final AssessActivityModule module;

  public AssessActivityModule_ProvideMainActivityFactory(AssessActivityModule module) {  
    // Checked only when assertions are enabled; otherwise a null module is kept and the first
    // get() throws a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public AssessActivity get() {  
    AssessActivity provided = module.provideMainActivity();
    // The module method is not marked @Nullable, so a null return becomes an immediate error
    // rather than an injected null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AssessActivity> create(AssessActivityModule module) {  
    return new AssessActivityModule_ProvideMainActivityFactory(module);
  }
}
