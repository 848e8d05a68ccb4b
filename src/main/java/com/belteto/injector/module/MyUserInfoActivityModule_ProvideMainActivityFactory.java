package com.belteto.injector.module;

import com.belteto.ui.activity.MyUserInfoActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class MyUserInfoActivityModule_ProvideMainActivityFactory implements Factory<MyUserInfoActivity> {
  private final MyUserInfoActivityModule module;

  public MyUserInfoActivityModule_ProvideMainActivityFactory(MyUserInfoActivityModule module) {  
    // Skipped when assertions are disabled; a null module then shows up as NullPointerException on
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public MyUserInfoActivity get() {  
    MyUserInfoActivity provided = module.provideMainActivity();
    // A missing MyUserInfoActivity from the module ends here with a fixed-message
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation method equivalent to calling the constructor.
   */
  public static Factory<MyUserInfoActivity> create(MyUserInfoActivityModule module) {  
    return new MyUserInfoActivityModule_ProvideMainActivityFactory(module);
  }
}
