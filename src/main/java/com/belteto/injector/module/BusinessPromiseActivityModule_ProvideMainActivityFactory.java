/*
 * Wraps a BusinessPromiseActivityModule so injection can obtain a BusinessPromiseActivity through
 * get(); create() is a static shortcut for the constructor.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.BusinessPromiseActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class BusinessPromiseActivityModule_ProvideMainActivityFactory implements Factory<BusinessPromiseActivity> {
  private final BusinessPromiseActivityModule module;

  public BusinessPromiseActivityModule_ProvideMainActivityFactory(BusinessPromiseActivityModule module) {  
    // With assertions disabled a null module gets through here, and the call in get() then throws
    // instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public BusinessPromiseActivity get() {  
    BusinessPromiseActivity provided = module.provideMainActivity();
    // This check guards the module's result, not the module itself.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BusinessPromiseActivity> create(BusinessPromiseActivityModule module) {  
    return new BusinessPromiseActivityModule_ProvideMainActivityFactory(module);
  }
}
