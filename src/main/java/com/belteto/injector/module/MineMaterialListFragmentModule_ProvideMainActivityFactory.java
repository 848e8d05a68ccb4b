package com.belteto.injector.module;

import com.belteto.ui.fragment.MineMaterialListFragment;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class MineMaterialListFragmentModule_ProvideMainActivityFactory implements Factory<MineMaterialListFragment> {
  private final MineMaterialListFragmentModule module;

  public MineMaterialListFragmentModule_ProvideMainActivityFactory(MineMaterialListFragmentModule module) {  
    // This null check runs only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public MineMaterialListFragment get() {  
    MineMaterialListFragment provided = module.provideMainActivity();
    // Null from the module is rejected here, so get() either returns a fragment or throws
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as the constructor; kept as a static creation method that returns the Factory type.
   */
  public static Factory<MineMaterialListFragment> create(MineMaterialListFragmentModule module) {  
    return new MineMaterialListFragmentModule_ProvideMainActivityFactory(module);
  }
}
