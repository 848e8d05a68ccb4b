/*
 * Dagger Factory that supplies the AssistanceActivity bound by AssistanceActivityModule, passing
 * each request on to that one module instance.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.AssistanceActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class AssistanceActivityModule_ProvideMainActivityFactory implements Factory<AssistanceActivity> {
  private final AssistanceActivityModule module;

  public AssistanceActivityModule_ProvideMainActivityFactory(AssistanceActivityModule module) {  
    // Checked only when assertions are enabled; otherwise a null module is kept and the first
    // get() throws a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public AssistanceActivity get() {  
    AssistanceActivity provided = module.provideMainActivity();
    // The module method is not marked @Nullable, so a null return becomes an immediate error
    // rather than an injected null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AssistanceActivity> create(AssistanceActivityModule module) {  
    return new AssistanceActivityModule_ProvideMainActivityFactory(module);
  }
}
