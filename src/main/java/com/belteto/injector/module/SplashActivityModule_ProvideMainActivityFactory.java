/*
 * Turns a SplashActivityModule into a Dagger Factory of SplashActivity. Each get() calls the
 * module again and checks its answer.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.SplashActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class SplashActivityModule_ProvideMainActivityFactory implements Factory<SplashActivity> {
  private final SplashActivityModule module;

  public SplashActivityModule_ProvideMainActivityFactory(SplashActivityModule module) {  
    // This assert only takes effect with assertions enabled; without them, a null module fails at
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SplashActivity get() {  
    SplashActivity provided = module.provideMainActivity();
    // A null answer ends here as a NullPointerException, so nothing injected through this factory
    // is ever null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SplashActivity> create(SplashActivityModule module) {  
    return new SplashActivityModule_ProvideMainActivityFactory(module);
  }
}
