/*
 * Dagger factory for PhotoAlbumPresenter. Each get() asks its providers for a RemoteAPI and a
 * PhotoAlbumActivity, calls the presenter's constructor with them, and then applies member
 * injection before returning the object. The static create method wraps the constructor.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.PhotoAlbumActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoAlbumPresenter_Factory implements Factory<PhotoAlbumPresenter> {
  private final MembersInjector<PhotoAlbumPresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<PhotoAlbumActivity> _mPhotoAlbumActivityProvider;

  public PhotoAlbumPresenter_Factory(
      MembersInjector<PhotoAlbumPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<PhotoAlbumActivity> _mPhotoAlbumActivityProvider) {
    // These asserts are skipped unless assertions are enabled, so in that case null providers are
    // accepted here without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mPhotoAlbumActivityProvider != null;
    this._mPhotoAlbumActivityProvider = _mPhotoAlbumActivityProvider;
  }

  @Override
  public PhotoAlbumPresenter get() {
    PhotoAlbumPresenter instance =
        new PhotoAlbumPresenter(remoteAPIProvider.get(), _mPhotoAlbumActivityProvider.get());
    // This step must follow construction, so members injected here are not visible inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PhotoAlbumPresenter> create(
      MembersInjector<PhotoAlbumPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<PhotoAlbumActivity> _mPhotoAlbumActivityProvider) {
    return new PhotoAlbumPresenter_Factory(
        membersInjector, remoteAPIProvider, _mPhotoAlbumActivityProvider);
  }
}
