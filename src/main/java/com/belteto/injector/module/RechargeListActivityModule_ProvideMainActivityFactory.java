package com.belteto.injector.module;

import com.belteto.ui.fragment.RechargeListFragment;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class RechargeListActivityModule_ProvideMainActivityFactory implements Factory<RechargeListFragment> {
  private final RechargeListActivityModule module;

  public RechargeListActivityModule_ProvideMainActivityFactory(RechargeListActivityModule module) {  
    // This assert guards only when assertions are enabled; without them a null module fails on the
    // first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RechargeListFragment get() {  
    RechargeListFragment provided = module.provideMainActivity();
    // A null fragment from the module is reported as NullPointerException here rather than
    // returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation method; same effect as the constructor.
   */
  public static Factory<RechargeListFragment> create(RechargeListActivityModule module) {  
    return new RechargeListActivityModule_ProvideMainActivityFactory(module);
  }
}
