package com.belteto.injector.module;

import dagger.internal.Factory;

/**
 * Calls module.defaultFlag() on every get(); nothing is cached here.
 */
public final class SearchBusinessModule_DefaultFlagFactory implements Factory<Integer> {
  private final SearchBusinessModule module;

  public SearchBusinessModule_DefaultFlagFactory(SearchBusinessModule module) {  
    // With assertions disabled, a null module passes and fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {  
    Integer provided = module.defaultFlag();
    // The result is boxed, so null is possible; it is rejected here, which means get() never
    // returns a null Integer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Integer> create(SearchBusinessModule module) {  
    return new SearchBusinessModule_DefaultFlagFactory(module);
  }
}
