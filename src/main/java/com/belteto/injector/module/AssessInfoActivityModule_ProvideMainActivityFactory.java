/*
 * Dagger Factory that supplies the AssessInfoActivity bound by AssessInfoActivityModule, passing
 * each request on to that one module instance.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.AssessInfoActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class AssessInfoActivityModule_ProvideMainActivityFactory implements Factory<AssessInfoActivity> {
  private final AssessInfoActivityModule module;

  public AssessInfoActivityModule_ProvideMainActivityFactory(AssessInfoActivityModule module) {  
    // Checked only when assertions are enabled; otherwise a null module is kept and the first
    // get() throws a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public AssessInfoActivity get() {  
    AssessInfoActivity provided = module.provideMainActivity();
    // The module method is not marked @Nullable, so a null return becomes an immediate error
    // rather than an injected null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AssessInfoActivity> create(AssessInfoActivityModule module) {  
    return new AssessInfoActivityModule_ProvideMainActivityFactory(module);
  }
}
