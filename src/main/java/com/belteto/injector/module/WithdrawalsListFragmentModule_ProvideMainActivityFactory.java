/*
 * Provides the WithdrawalsListFragment held by a WithdrawalsListFragmentModule to a Dagger
 * component. This factory is separate from the module's getContext factory; each get() delegates
 * to the module and rejects null.
 */
package com.belteto.injector.module;

import com.belteto.ui.fragment.WithdrawalsListFragment;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class WithdrawalsListFragmentModule_ProvideMainActivityFactory implements Factory<WithdrawalsListFragment> {
  private final WithdrawalsListFragmentModule module;

  public WithdrawalsListFragmentModule_ProvideMainActivityFactory(WithdrawalsListFragmentModule module) {  
    // This check has an effect only with assertions enabled; otherwise a null module surfaces at
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public WithdrawalsListFragment get() {  
    WithdrawalsListFragment provided = module.provideMainActivity();
    // Turns a null fragment from the module into a NullPointerException instead of returning it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WithdrawalsListFragment> create(WithdrawalsListFragmentModule module) {  
    return new WithdrawalsListFragmentModule_ProvideMainActivityFactory(module);
  }
}
