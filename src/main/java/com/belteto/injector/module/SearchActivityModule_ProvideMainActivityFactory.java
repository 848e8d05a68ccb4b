package com.belteto.injector.module;

import com.belteto.ui.activity.SearchActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class SearchActivityModule_ProvideMainActivityFactory implements Factory<SearchActivity> {
  private final SearchActivityModule module;

  public SearchActivityModule_ProvideMainActivityFactory(SearchActivityModule module) {  
    // Checked only under enabled assertions; a null module otherwise causes NullPointerException
    // at the module call in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchActivity get() {  
    SearchActivity provided = module.provideMainActivity();
    // A null SearchActivity from the module throws here with this fixed message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation method, equivalent to the constructor.
   */
  public static Factory<SearchActivity> create(SearchActivityModule module) {  
    return new SearchActivityModule_ProvideMainActivityFactory(module);
  }
}
