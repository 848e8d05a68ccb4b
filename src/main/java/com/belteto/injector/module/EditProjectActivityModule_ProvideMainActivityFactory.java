/*
 * Supplies an EditProjectActivity to injection by forwarding each get() to the
 * EditProjectActivityModule fixed at construction; create() wraps the constructor.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.EditProjectActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class EditProjectActivityModule_ProvideMainActivityFactory implements Factory<EditProjectActivity> {
  private final EditProjectActivityModule module;

  public EditProjectActivityModule_ProvideMainActivityFactory(EditProjectActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public EditProjectActivity get() {  
    EditProjectActivity provided = module.provideMainActivity();
    // The null check runs on every call because each call reaches the module afresh, so a null at
    // any later call still throws.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EditProjectActivity> create(EditProjectActivityModule module) {  
    return new EditProjectActivityModule_ProvideMainActivityFactory(module);
  }
}
