/*
 * Injects PhotoAlbumActivity: the BaseActivity injector runs first, then photoAlbumPresenter is
 * taken from its provider. The static create method builds an instance from the same two
 * dependencies.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.PhotoAlbumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoAlbumActivity_MembersInjector implements MembersInjector<PhotoAlbumActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PhotoAlbumPresenter> photoAlbumPresenterProvider;

  public PhotoAlbumActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PhotoAlbumPresenter> photoAlbumPresenterProvider) {
    // Active only when the JVM runs with assertions enabled; otherwise a null is stored without
    // complaint.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert photoAlbumPresenterProvider != null;
    this.photoAlbumPresenterProvider = photoAlbumPresenterProvider;
  }

  @Override
  public void injectMembers(PhotoAlbumActivity instance) {
    // Rejects a null activity with a NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every call, and its scope decides whether the presenter is
    // shared.
    instance.photoAlbumPresenter = photoAlbumPresenterProvider.get();
  }

  public static MembersInjector<PhotoAlbumActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PhotoAlbumPresenter> photoAlbumPresenterProvider) {
    return new PhotoAlbumActivity_MembersInjector(supertypeInjector, photoAlbumPresenterProvider);
  }
}
