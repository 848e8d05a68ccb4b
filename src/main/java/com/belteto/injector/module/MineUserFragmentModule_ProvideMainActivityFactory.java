package com.belteto.injector.module;

import com.belteto.ui.activity.MineUserActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class MineUserFragmentModule_ProvideMainActivityFactory implements Factory<MineUserActivity> {
  private final MineUserFragmentModule module;

  public MineUserFragmentModule_ProvideMainActivityFactory(MineUserFragmentModule module) {  
    // With assertions off, this check is skipped and a null module is stored as is.
    assert module != null;
    this.module = module;
  }

  @Override
  public MineUserActivity get() {  
    MineUserActivity provided = module.provideMainActivity();
    // A null from the module stops here with NullPointerException, so callers never get a null
    // MineUserActivity.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation method that gives the same result as calling the constructor.
   */
  public static Factory<MineUserActivity> create(MineUserFragmentModule module) {  
    return new MineUserFragmentModule_ProvideMainActivityFactory(module);
  }
}
