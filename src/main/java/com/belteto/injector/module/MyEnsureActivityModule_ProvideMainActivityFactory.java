package com.belteto.injector.module;

import com.belteto.ui.activity.MyEnsureActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class MyEnsureActivityModule_ProvideMainActivityFactory implements Factory<MyEnsureActivity> {
  private final MyEnsureActivityModule module;

  public MyEnsureActivityModule_ProvideMainActivityFactory(MyEnsureActivityModule module) {  
    // With assertions disabled this line does nothing, and a null module fails only when get() is
    // called.
    assert module != null;
    this.module = module;
  }

  @Override
  public MyEnsureActivity get() {  
    MyEnsureActivity provided = module.provideMainActivity();
    // A null MyEnsureActivity is treated as an error and thrown as NullPointerException instead of
    // being returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The static creation method adds no behaviour beyond constructing the factory around the
   * module.
   */
  public static Factory<MyEnsureActivity> create(MyEnsureActivityModule module) {  
    return new MyEnsureActivityModule_ProvideMainActivityFactory(module);
  }
}
