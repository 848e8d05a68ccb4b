package com.belteto.injector.module;

import com.belteto.ui.fragment.MyChildListFragment;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class MyChildActivityModule_ProvideMainActivityFactory implements Factory<MyChildListFragment> {
  private final MyChildActivityModule module;

  public MyChildActivityModule_ProvideMainActivityFactory(MyChildActivityModule module) {  
    // Checked only when assertions are on; otherwise a null module fails later, at the module call
    // in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public MyChildListFragment get() {  
    MyChildListFragment provided = module.provideMainActivity();
    // Null from the module means NullPointerException here, so every MyChildListFragment that
    // get() returns is non-null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Gives the same result as calling the constructor; only the declared return type is the Factory
   * interface.
   */
  public static Factory<MyChildListFragment> create(MyChildActivityModule module) {  
    return new MyChildActivityModule_ProvideMainActivityFactory(module);
  }
}
