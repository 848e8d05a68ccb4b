/*
 * Provides a GoodsInfoFragment to injection by delegating each get() to
 * GoodsInfoFragmentModule.provideMainActivity(), on the module kept since construction.
 */
package com.belteto.injector.module;

import com.belteto.ui.fragment.GoodsInfoFragment;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class GoodsInfoFragmentModule_ProvideMainActivityFactory implements Factory<GoodsInfoFragment> {
  private final GoodsInfoFragmentModule module;

  public GoodsInfoFragmentModule_ProvideMainActivityFactory(GoodsInfoFragmentModule module) {  
    // The assert guards against a null module only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public GoodsInfoFragment get() {  
    GoodsInfoFragment provided = module.provideMainActivity();
    // Rejecting null here keeps the non-nullable contract, so consumers can use the fragment
    // without their own check.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GoodsInfoFragment> create(GoodsInfoFragmentModule module) {  
    return new GoodsInfoFragmentModule_ProvideMainActivityFactory(module);
  }
}
