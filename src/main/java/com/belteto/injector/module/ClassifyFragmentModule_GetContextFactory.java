/*
 * Exposes the Context from ClassifyFragmentModule.getContext() as an injectable value; each get()
 * makes a fresh call on the stored module.
 */
package com.belteto.injector.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Calls module.getContext() on every get(); nothing is cached here.
 */
public final class ClassifyFragmentModule_GetContextFactory implements Factory<Context> {
  private final ClassifyFragmentModule module;

  public ClassifyFragmentModule_GetContextFactory(ClassifyFragmentModule module) {  
    // With assertions off, a null module is kept and only the first get() fails.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.getContext();
    // A null Context becomes a NullPointerException with a fixed message naming the non-nullable
    // rule.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(ClassifyFragmentModule module) {  
    return new ClassifyFragmentModule_GetContextFactory(module);
  }
}
