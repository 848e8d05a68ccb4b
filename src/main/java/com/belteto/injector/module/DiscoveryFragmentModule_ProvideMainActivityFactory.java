/*
 * Provides the DiscoveryFragment to injection by delegating to
 * DiscoveryFragmentModule.provideMainActivity(); this module type also backs the flag, menu-list
 * and Context factories.
 */
package com.belteto.injector.module;

import com.belteto.ui.fragment.DiscoveryFragment;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class DiscoveryFragmentModule_ProvideMainActivityFactory implements Factory<DiscoveryFragment> {
  private final DiscoveryFragmentModule module;

  public DiscoveryFragmentModule_ProvideMainActivityFactory(DiscoveryFragmentModule module) {  
    // When assertions are disabled, a null module passes and the first get() throws instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public DiscoveryFragment get() {  
    DiscoveryFragment provided = module.provideMainActivity();
    // The check enforces the non-nullable contract: get() either returns a fragment or throws.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DiscoveryFragment> create(DiscoveryFragmentModule module) {  
    return new DiscoveryFragmentModule_ProvideMainActivityFactory(module);
  }
}
