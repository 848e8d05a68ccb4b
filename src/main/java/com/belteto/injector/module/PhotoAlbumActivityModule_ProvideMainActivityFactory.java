package com.belteto.injector.module;

import com.belteto.ui.activity.PhotoAlbumActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class PhotoAlbumActivityModule_ProvideMainActivityFactory implements Factory<PhotoAlbumActivity> {
  private final PhotoAlbumActivityModule module;

  public PhotoAlbumActivityModule_ProvideMainActivityFactory(PhotoAlbumActivityModule module) {  
    // Enforced only under enabled assertions; otherwise a null module is kept until get() tries to
    // call it.
    assert module != null;
    this.module = module;
  }

  @Override
  public PhotoAlbumActivity get() {  
    PhotoAlbumActivity provided = module.provideMainActivity();
    // The module method is not marked nullable, so a null result counts as an error and is thrown
    // here, never returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PhotoAlbumActivity> create(PhotoAlbumActivityModule module) {  
    return new PhotoAlbumActivityModule_ProvideMainActivityFactory(module);
  }
}
