/*
 * Provides the MainActivity to injection by forwarding each get() to
 * MainActivityModule.provideMainActivity() on the module given at construction.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.MainActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class MainActivityModule_ProvideMainActivityFactory implements Factory<MainActivity> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideMainActivityFactory(MainActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public MainActivity get() {  
    MainActivity provided = module.provideMainActivity();
    // Null from the module is rejected here, so get() returns a MainActivity or throws.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MainActivity> create(MainActivityModule module) {  
    // Builds the same factory as the constructor, typed as the Factory interface.
    return new MainActivityModule_ProvideMainActivityFactory(module);
  }
}
