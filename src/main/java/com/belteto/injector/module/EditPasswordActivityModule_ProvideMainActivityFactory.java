/*
 * Makes an EditPasswordActivity available to injection; the EditPasswordActivityModule passed in
 * is stored once and asked through provideMainActivity() whenever get() is called.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.EditPasswordActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class EditPasswordActivityModule_ProvideMainActivityFactory implements Factory<EditPasswordActivity> {
  private final EditPasswordActivityModule module;

  public EditPasswordActivityModule_ProvideMainActivityFactory(EditPasswordActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public EditPasswordActivity get() {  
    EditPasswordActivity provided = module.provideMainActivity();
    // Throwing here, rather than returning null, makes a missing activity fail at the injection
    // site with a fixed message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EditPasswordActivity> create(EditPasswordActivityModule module) {  
    return new EditPasswordActivityModule_ProvideMainActivityFactory(module);
  }
}
