package com.belteto.injector.module;

import com.belteto.ui.fragment.SearchProjectFragment;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class SearchProjectModule_ProvideMainActivityFactory implements Factory<SearchProjectFragment> {
  private final SearchProjectModule module;

  public SearchProjectModule_ProvideMainActivityFactory(SearchProjectModule module) {  
    // Only active with assertions enabled; otherwise a null module is stored and fails when get()
    // calls it.
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchProjectFragment get() {  
    SearchProjectFragment provided = module.provideMainActivity();
    // A null SearchProjectFragment is turned into NullPointerException here rather than returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation method with the same effect as the constructor.
   */
  public static Factory<SearchProjectFragment> create(SearchProjectModule module) {  
    return new SearchProjectModule_ProvideMainActivityFactory(module);
  }
}
