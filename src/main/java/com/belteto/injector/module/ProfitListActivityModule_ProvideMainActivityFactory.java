package com.belteto.injector.module;

import com.belteto.ui.fragment.ProfitListFragment;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class ProfitListActivityModule_ProvideMainActivityFactory implements Factory<ProfitListFragment> {
  private final ProfitListActivityModule module;

  public ProfitListActivityModule_ProvideMainActivityFactory(ProfitListActivityModule module) {  
    // Assertions must be enabled for this check to run; otherwise a null module fails on the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ProfitListFragment get() {  
    ProfitListFragment provided = module.provideMainActivity();
    // A null ProfitListFragment from the module is turned into NullPointerException rather than
    // passed to the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same result as calling the constructor.
   */
  public static Factory<ProfitListFragment> create(ProfitListActivityModule module) {  
    return new ProfitListActivityModule_ProvideMainActivityFactory(module);
  }
}
