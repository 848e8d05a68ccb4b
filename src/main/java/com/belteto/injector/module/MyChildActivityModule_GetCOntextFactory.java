package com.belteto.injector.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Calls module.getCOntext() on every get(); nothing is cached here.
 */
public final class MyChildActivityModule_GetCOntextFactory implements Factory<Context> {
  private final MyChildActivityModule module;

  public MyChildActivityModule_GetCOntextFactory(MyChildActivityModule module) {  
    // This guard depends on assertions being enabled; without them a null module is stored and
    // fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.getCOntext();
    // A null Context from the module is turned into an exception here rather than returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(MyChildActivityModule module) {  
    return new MyChildActivityModule_GetCOntextFactory(module);
  }
}
