/*
 * Lets injection obtain a GuideActivity through get(), which calls provideMainActivity() on the
 * GuideActivityModule stored at construction.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.GuideActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class GuideActivityModule_ProvideMainActivityFactory implements Factory<GuideActivity> {
  private final GuideActivityModule module;

  public GuideActivityModule_ProvideMainActivityFactory(GuideActivityModule module) {  
    // With assertions disabled, this assert does nothing and a null module is stored.
    assert module != null;
    this.module = module;
  }

  @Override
  public GuideActivity get() {  
    GuideActivity provided = module.provideMainActivity();
    // A null result stops the request with an exception; get() never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GuideActivity> create(GuideActivityModule module) {  
    return new GuideActivityModule_ProvideMainActivityFactory(module);
  }
}
