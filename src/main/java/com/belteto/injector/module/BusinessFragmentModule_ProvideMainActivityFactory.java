/*
 * Hands a BusinessFragment to dependency injection. The module given at construction is kept for
 * the factory's life, and each get() asks its provideMainActivity() for the value.
 */
package com.belteto.injector.module;

import com.belteto.ui.fragment.BusinessFragment;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class BusinessFragmentModule_ProvideMainActivityFactory implements Factory<BusinessFragment> {
  private final BusinessFragmentModule module;

  public BusinessFragmentModule_ProvideMainActivityFactory(BusinessFragmentModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BusinessFragment get() {  
    BusinessFragment provided = module.provideMainActivity();
    // A null result is turned into an exception here, so injected code never receives a missing
    // fragment.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BusinessFragment> create(BusinessFragmentModule module) {  
    return new BusinessFragmentModule_ProvideMainActivityFactory(module);
  }
}
