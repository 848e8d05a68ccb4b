/*
 * Dagger Factory that supplies the AddGuestActivity bound by AddGuestActivityModule, passing each
 * request on to that one module instance.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.AddGuestActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class AddGuestActivityModule_ProvideMainActivityFactory implements Factory<AddGuestActivity> {
  private final AddGuestActivityModule module;

  public AddGuestActivityModule_ProvideMainActivityFactory(AddGuestActivityModule module) {  
    // With assertions disabled, a null module is accepted here and the failure moves to the first
    // get() as a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public AddGuestActivity get() {  
    AddGuestActivity provided = module.provideMainActivity();
    // The module method is not marked @Nullable, so a null return becomes an immediate error
    // rather than an injected null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AddGuestActivity> create(AddGuestActivityModule module) {  
    return new AddGuestActivityModule_ProvideMainActivityFactory(module);
  }
}
