package com.belteto.injector.module;

import com.belteto.ui.fragment.MySignUpListFragment;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class MySignUpListFragmentModule_ProvideMainActivityFactory implements Factory<MySignUpListFragment> {
  private final MySignUpListFragmentModule module;

  public MySignUpListFragmentModule_ProvideMainActivityFactory(MySignUpListFragmentModule module) {  
    // This assert only guards against a null module when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public MySignUpListFragment get() {  
    MySignUpListFragment provided = module.provideMainActivity();
    // Null is rejected with NullPointerException; a non-null fragment is returned as is.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MySignUpListFragment> create(MySignUpListFragmentModule module) {  
    return new MySignUpListFragmentModule_ProvideMainActivityFactory(module);
  }
}
