/*
 * Dagger Factory that supplies the BillInfoActivity bound by BillInfoActivityModule, passing each
 * request on to that one module instance.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.BillInfoActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class BillInfoActivityModule_ProvideMainActivityFactory implements Factory<BillInfoActivity> {
  private final BillInfoActivityModule module;

  public BillInfoActivityModule_ProvideMainActivityFactory(BillInfoActivityModule module) {  
    // Checked only when assertions are enabled; otherwise a null module is kept and the first
    // get() throws a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public BillInfoActivity get() {  
    BillInfoActivity provided = module.provideMainActivity();
    // The module method is not marked @Nullable, so a null return becomes an immediate error
    // rather than an injected null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BillInfoActivity> create(BillInfoActivityModule module) {  
    return new BillInfoActivityModule_ProvideMainActivityFactory(module);
  }
}
