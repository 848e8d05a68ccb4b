/*
 * Exposes the SingleChoseImageActivity held by a SingleChoseImageActivityModule as a Dagger
 * Factory. Each get() delegates to the module and refuses a null result, so a component reaches
 * the screen only through this check.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.SingleChoseImageActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class SingleChoseImageActivityModule_ProvideMainActivityFactory implements Factory<SingleChoseImageActivity> {
  private final SingleChoseImageActivityModule module;

  public SingleChoseImageActivityModule_ProvideMainActivityFactory(SingleChoseImageActivityModule module) {  
    // This check does nothing when assertions are disabled, which is the usual case on Android; a
    // null module then fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SingleChoseImageActivity get() {  
    SingleChoseImageActivity provided = module.provideMainActivity();
    // Throws a NullPointerException instead of returning null, because the injection target is not
    // declared @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SingleChoseImageActivity> create(SingleChoseImageActivityModule module) {  
    return new SingleChoseImageActivityModule_ProvideMainActivityFactory(module);
  }
}
