package com.belteto.injector.module;

import com.belteto.ui.fragment.RecommendProjectFragment;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class RecommendProjectFragmentModule_ProvideMainActivityFactory implements Factory<RecommendProjectFragment> {
  private final RecommendProjectFragmentModule module;

  public RecommendProjectFragmentModule_ProvideMainActivityFactory(RecommendProjectFragmentModule module) {  
    // Effective only with assertions enabled; otherwise a null module surfaces as
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RecommendProjectFragment get() {  
    RecommendProjectFragment provided = module.provideMainActivity();
    // A null RecommendProjectFragment is rejected here because the module method is not marked
    // nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same result as calling the constructor.
   */
  public static Factory<RecommendProjectFragment> create(RecommendProjectFragmentModule module) {  
    return new RecommendProjectFragmentModule_ProvideMainActivityFactory(module);
  }
}
