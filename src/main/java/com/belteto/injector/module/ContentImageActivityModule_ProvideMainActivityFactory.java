/*
 * Makes a ContentImageActivity injectable by adapting
 * ContentImageActivityModule.provideMainActivity() to the Factory interface; create() and the
 * public constructor produce the same kind of factory.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.ContentImageActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class ContentImageActivityModule_ProvideMainActivityFactory implements Factory<ContentImageActivity> {
  private final ContentImageActivityModule module;

  public ContentImageActivityModule_ProvideMainActivityFactory(ContentImageActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ContentImageActivity get() {  
    ContentImageActivity provided = module.provideMainActivity();
    // The value is checked on every call, not once, since each get() asks the module again.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ContentImageActivity> create(ContentImageActivityModule module) {  
    return new ContentImageActivityModule_ProvideMainActivityFactory(module);
  }
}
