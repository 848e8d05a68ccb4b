/*
 * Provides the SystemMessageListActivity held by a SystemMessageActivityModule to a Dagger
 * component. The module type and the provided type have different names, but get() simply passes
 * the module's answer through after a null check.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.SystemMessageListActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class SystemMessageActivityModule_ProvideMainActivityFactory implements Factory<SystemMessageListActivity> {
  private final SystemMessageActivityModule module;

  public SystemMessageActivityModule_ProvideMainActivityFactory(SystemMessageActivityModule module) {  
    // This check is active only with assertions enabled; otherwise a null module surfaces when
    // get() is first called.
    assert module != null;
    this.module = module;
  }

  @Override
  public SystemMessageListActivity get() {  
    SystemMessageListActivity provided = module.provideMainActivity();
    // Turns a null from the module into a NullPointerException rather than injecting null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SystemMessageListActivity> create(SystemMessageActivityModule module) {  
    return new SystemMessageActivityModule_ProvideMainActivityFactory(module);
  }
}
