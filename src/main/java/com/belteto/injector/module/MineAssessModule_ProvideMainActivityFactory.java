package com.belteto.injector.module;

import com.belteto.ui.activity.MineAssessActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class MineAssessModule_ProvideMainActivityFactory implements Factory<MineAssessActivity> {
  private final MineAssessModule module;

  public MineAssessModule_ProvideMainActivityFactory(MineAssessModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public MineAssessActivity get() {  
    MineAssessActivity provided = module.provideMainActivity();
    // A module that returns null turns into a NullPointerException with this fixed message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MineAssessActivity> create(MineAssessModule module) {  
    return new MineAssessModule_ProvideMainActivityFactory(module);
  }
}
