package com.belteto.injector.module;

import com.belteto.ui.activity.MyProjectActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class MyProjectActivityModule_ProvideMainActivityFactory implements Factory<MyProjectActivity> {
  private final MyProjectActivityModule module;

  public MyProjectActivityModule_ProvideMainActivityFactory(MyProjectActivityModule module) {  
    // This check is enforced only when Java assertions are enabled; otherwise a null module fails
    // inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public MyProjectActivity get() {  
    MyProjectActivity provided = module.provideMainActivity();
    // Because the provider method is not declared nullable, a null result throws here and never
    // reaches the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MyProjectActivity> create(MyProjectActivityModule module) {  
    return new MyProjectActivityModule_ProvideMainActivityFactory(module);
  }
}
