/*
 * Supplies a BusinessServiceActivity to injection by forwarding each get() to the
 * BusinessServiceActivityModule held since construction; the factory holds no other state.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.BusinessServiceActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class BusinessServiceActivityModule_ProvideMainActivityFactory implements Factory<BusinessServiceActivity> {
  private final BusinessServiceActivityModule module;

  public BusinessServiceActivityModule_ProvideMainActivityFactory(BusinessServiceActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BusinessServiceActivity get() {  
    BusinessServiceActivity provided = module.provideMainActivity();
    // If the module hands back null, get() throws rather than returning it, so the consumer fails
    // at injection time instead of at first use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BusinessServiceActivity> create(BusinessServiceActivityModule module) {  
    return new BusinessServiceActivityModule_ProvideMainActivityFactory(module);
  }
}
