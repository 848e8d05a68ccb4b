package com.belteto.injector.module;

import com.belteto.ui.activity.MineProjectActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class MineProjectFragmentModule_ProvideMainActivityFactory implements Factory<MineProjectActivity> {
  private final MineProjectFragmentModule module;

  public MineProjectFragmentModule_ProvideMainActivityFactory(MineProjectFragmentModule module) {  
    // Only enforced with assertions on; otherwise a null module fails later, inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public MineProjectActivity get() {  
    MineProjectActivity provided = module.provideMainActivity();
    // The null guard makes get() end in one of two ways: a MineProjectActivity, or a
    // NullPointerException with the fixed message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MineProjectActivity> create(MineProjectFragmentModule module) {  
    return new MineProjectFragmentModule_ProvideMainActivityFactory(module);
  }
}
