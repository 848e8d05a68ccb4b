package com.belteto.injector.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Calls module.getCOntext() on every get(); nothing is cached here.
 */
public final class RechargeListActivityModule_GetCOntextFactory implements Factory<Context> {
  private final RechargeListActivityModule module;

  public RechargeListActivityModule_GetCOntextFactory(RechargeListActivityModule module) {  
    // Does nothing unless assertions are enabled; a null module then fails only inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.getCOntext();
    // A null Context becomes a NullPointerException here, since the module method is not declared
    // nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(RechargeListActivityModule module) {  
    return new RechargeListActivityModule_GetCOntextFactory(module);
  }
}
