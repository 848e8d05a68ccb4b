package com.belteto.injector.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Calls module.getCOntext() on every get(); nothing is cached here.
 */
public final class MyBalanceIncomeActivityModule_GetCOntextFactory implements Factory<Context> {
  private final MyBalanceIncomeActivityModule module;

  public MyBalanceIncomeActivityModule_GetCOntextFactory(MyBalanceIncomeActivityModule module) {  
    // Active only with assertions enabled; otherwise a null module surfaces as
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.getCOntext();
    // Rejects null because the module method carries no nullable marking, so the result must be a
    // real Context.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(MyBalanceIncomeActivityModule module) {  
    return new MyBalanceIncomeActivityModule_GetCOntextFactory(module);
  }
}
