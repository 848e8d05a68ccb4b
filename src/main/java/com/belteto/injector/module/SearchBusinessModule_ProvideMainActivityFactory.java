package com.belteto.injector.module;

import com.belteto.ui.fragment.SearchBusinessFragment;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class SearchBusinessModule_ProvideMainActivityFactory implements Factory<SearchBusinessFragment> {
  private final SearchBusinessModule module;

  public SearchBusinessModule_ProvideMainActivityFactory(SearchBusinessModule module) {  
    // This assert is skipped when assertions are off, and a null module then fails on the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchBusinessFragment get() {  
    SearchBusinessFragment provided = module.provideMainActivity();
    // Null from the module is rejected with NullPointerException, so callers always get a fragment
    // or an exception.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SearchBusinessFragment> create(SearchBusinessModule module) {  
    return new SearchBusinessModule_ProvideMainActivityFactory(module);
  }
}
