/*
 * Makes the Context from GradeActivityModule.getContext() injectable; every get() calls the stored
 * module again and returns what it gives.
 */
package com.belteto.injector.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Calls module.getContext() on every get(); nothing is cached here.
 */
public final class GradeActivityModule_GetContextFactory implements Factory<Context> {
  private final GradeActivityModule module;

  public GradeActivityModule_GetContextFactory(GradeActivityModule module) {  
    // Assertions are usually disabled at runtime, so this line may not reject a null module.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.getContext();
    // A null Context stops injection here with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(GradeActivityModule module) {  
    return new GradeActivityModule_GetContextFactory(module);
  }
}
