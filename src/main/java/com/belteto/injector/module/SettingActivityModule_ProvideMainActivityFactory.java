/*
 * Lets a Dagger component obtain the SettingActivity held by a SettingActivityModule. Each get()
 * asks the module again and checks the answer before returning it.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.SettingActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class SettingActivityModule_ProvideMainActivityFactory implements Factory<SettingActivity> {
  private final SettingActivityModule module;

  public SettingActivityModule_ProvideMainActivityFactory(SettingActivityModule module) {  
    // This assert runs only when the JVM has assertions enabled; without them, a null module first
    // shows up as a failure in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingActivity get() {  
    SettingActivity provided = module.provideMainActivity();
    // A null from the module is turned into a NullPointerException here, so get() never hands null
    // to an injected field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SettingActivity> create(SettingActivityModule module) {  
    return new SettingActivityModule_ProvideMainActivityFactory(module);
  }
}
