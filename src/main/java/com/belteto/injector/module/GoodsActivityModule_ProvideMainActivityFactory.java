/*
 * Lets injection obtain a GoodsActivity by calling GoodsActivityModule.provideMainActivity()
 * through the Factory interface; the module is held for the factory's life.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.GoodsActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class GoodsActivityModule_ProvideMainActivityFactory implements Factory<GoodsActivity> {
  private final GoodsActivityModule module;

  public GoodsActivityModule_ProvideMainActivityFactory(GoodsActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public GoodsActivity get() {  
    GoodsActivity provided = module.provideMainActivity();
    // Null from the module is turned into an exception, keeping the provider method's non-nullable
    // contract.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GoodsActivity> create(GoodsActivityModule module) {  
    return new GoodsActivityModule_ProvideMainActivityFactory(module);
  }
}
