package com.belteto.injector.module;

import com.belteto.ui.fragment.MyBalanceIncomeFragment;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class MyBalanceIncomeActivityModule_ProvideMainActivityFactory implements Factory<MyBalanceIncomeFragment> {
  private final MyBalanceIncomeActivityModule module;

  public MyBalanceIncomeActivityModule_ProvideMainActivityFactory(MyBalanceIncomeActivityModule module) {  
    // A null module passes when assertions are disabled and fails only when get() first calls it.
    assert module != null;
    this.module = module;
  }

  @Override
  public MyBalanceIncomeFragment get() {  
    MyBalanceIncomeFragment provided = module.provideMainActivity();
    // Null is not allowed through: get() either returns the fragment or throws
    // NullPointerException with this message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MyBalanceIncomeFragment> create(MyBalanceIncomeActivityModule module) {  
    return new MyBalanceIncomeActivityModule_ProvideMainActivityFactory(module);
  }
}
