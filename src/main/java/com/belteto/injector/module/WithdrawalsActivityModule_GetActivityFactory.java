/*
 * Provides the activity held by a WithdrawalsActivityModule, typed as the plain
 * android.app.Activity. Any injected Activity dependency is resolved through get().
 */
package com.belteto.injector.module;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * Calls module.getActivity() on every get(); nothing is cached here.
 */
public final class WithdrawalsActivityModule_GetActivityFactory implements Factory<Activity> {
  private final WithdrawalsActivityModule module;

  public WithdrawalsActivityModule_GetActivityFactory(WithdrawalsActivityModule module) {  
    // This check only runs with assertions enabled; without them, a null module fails when get()
    // is called.
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {  
    Activity provided = module.getActivity();
    // A null Activity is refused with a NullPointerException rather than injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(WithdrawalsActivityModule module) {  
    return new WithdrawalsActivityModule_GetActivityFactory(module);
  }
}
