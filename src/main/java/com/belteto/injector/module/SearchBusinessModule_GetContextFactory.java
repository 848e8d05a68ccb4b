package com.belteto.injector.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Calls module.getContext() on every get(); nothing is cached here.
 */
public final class SearchBusinessModule_GetContextFactory implements Factory<Context> {
  private final SearchBusinessModule module;

  public SearchBusinessModule_GetContextFactory(SearchBusinessModule module) {  
    // Enforced only when assertions are enabled; otherwise a null module fails inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.getContext();
    // A null Context becomes a NullPointerException rather than a returned null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(SearchBusinessModule module) {  
    return new SearchBusinessModule_GetContextFactory(module);
  }
}
