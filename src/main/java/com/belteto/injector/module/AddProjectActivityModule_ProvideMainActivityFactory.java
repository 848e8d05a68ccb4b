/*
 * Dagger Factory that supplies the AddProjectActivity bound by AddProjectActivityModule, passing
 * each request on to that one module instance.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.AddProjectActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class AddProjectActivityModule_ProvideMainActivityFactory implements Factory<AddProjectActivity> {
  private final AddProjectActivityModule module;

  public AddProjectActivityModule_ProvideMainActivityFactory(AddProjectActivityModule module) {  
    // Checked only when assertions are enabled; otherwise a null module is kept and the first
    // get() throws a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public AddProjectActivity get() {  
    AddProjectActivity provided = module.provideMainActivity();
    // The module method is not marked @Nullable, so a null return becomes an immediate error
    // rather than an injected null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AddProjectActivity> create(AddProjectActivityModule module) {  
    return new AddProjectActivityModule_ProvideMainActivityFactory(module);
  }
}
