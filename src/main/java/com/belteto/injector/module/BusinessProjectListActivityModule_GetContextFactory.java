/*
 * Lets injection obtain an Android Context from a BusinessProjectListActivityModule, forwarding
 * every request to that module's getContext() and returning its answer unchanged.
 */
package com.belteto.injector.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Calls module.getContext() on every get(); nothing is cached here.
 */
public final class BusinessProjectListActivityModule_GetContextFactory implements Factory<Context> {
  private final BusinessProjectListActivityModule module;

  public BusinessProjectListActivityModule_GetContextFactory(BusinessProjectListActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.getContext();
    // A null Context is refused with a NullPointerException, so consumers can use the value
    // without their own check.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(BusinessProjectListActivityModule module) {  
    return new BusinessProjectListActivityModule_GetContextFactory(module);
  }
}
