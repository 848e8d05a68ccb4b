/*
 * Dagger Factory that supplies the BillActivity bound by BillActivityModule, passing each request
 * on to that one module instance.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.BillActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class BillActivityModule_ProvideMainActivityFactory implements Factory<BillActivity> {
  private final BillActivityModule module;

  public BillActivityModule_ProvideMainActivityFactory(BillActivityModule module) {  
    // Checked only when assertions are enabled; otherwise a null module is kept and the first
    // get() throws a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public BillActivity get() {  
    BillActivity provided = module.provideMainActivity();
    // The module method is not marked @Nullable, so a null return becomes an immediate error
    // rather than an injected null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BillActivity> create(BillActivityModule module) {  
    return new BillActivityModule_ProvideMainActivityFactory(module);
  }
}
