package com.belteto.injector.module;

import com.belteto.ui.fragment.RecommendBusinessFragment;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class RecommendBusinessFragmentModule_ProvideMainActivityFactory implements Factory<RecommendBusinessFragment> {
  private final RecommendBusinessFragmentModule module;

  public RecommendBusinessFragmentModule_ProvideMainActivityFactory(RecommendBusinessFragmentModule module) {  
    // With assertions disabled a null module is accepted here and only fails when get() calls it.
    assert module != null;
    this.module = module;
  }

  @Override
  public RecommendBusinessFragment get() {  
    RecommendBusinessFragment provided = module.provideMainActivity();
    // A null result stops here with NullPointerException, so get() returns either a fragment or an
    // exception, never null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation method equivalent to the constructor.
   */
  public static Factory<RecommendBusinessFragment> create(RecommendBusinessFragmentModule module) {  
    return new RecommendBusinessFragmentModule_ProvideMainActivityFactory(module);
  }
}
