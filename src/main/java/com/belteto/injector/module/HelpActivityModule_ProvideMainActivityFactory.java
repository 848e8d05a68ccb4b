/*
 * Provides a HelpActivity to injection by delegating to HelpActivityModule.provideMainActivity();
 * the factory holds only that module reference.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.HelpActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class HelpActivityModule_ProvideMainActivityFactory implements Factory<HelpActivity> {
  private final HelpActivityModule module;

  public HelpActivityModule_ProvideMainActivityFactory(HelpActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public HelpActivity get() {  
    HelpActivity provided = module.provideMainActivity();
    // Throwing on null keeps the provider's non-nullable contract, so the activity handed out is
    // always present.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static counterpart of the constructor, returning the factory as its Factory interface type.
   */
  public static Factory<HelpActivity> create(HelpActivityModule module) {  
    return new HelpActivityModule_ProvideMainActivityFactory(module);
  }
}
