/*
 * Wires PhotoAlbumActivity's dependencies with Dagger. A PhotoAlbumActivityModule supplies the
 * activity through a cached provider, and an APPComponent supplies RemoteAPI on each request.
 * Together they feed the PhotoAlbumPresenter factory, which the members injector then uses when
 * inject() is called with the activity.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.PhotoAlbumActivityModule;
import com.belteto.injector.module.PhotoAlbumActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.PhotoAlbumPresenter;
import com.belteto.mvp.presenter.PhotoAlbumPresenter_Factory;
import com.belteto.ui.activity.PhotoAlbumActivity;
import com.belteto.ui.activity.PhotoAlbumActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerPhotoAlbumComponent implements PhotoAlbumComponent {
  /**
   * Cached by ScopedProvider: the first value from the module is kept and returned by all later
   * get() calls.
   */
  private Provider<PhotoAlbumActivity> provideMainActivityProvider;

  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<PhotoAlbumPresenter> photoAlbumPresenterProvider;

  private MembersInjector<PhotoAlbumActivity> photoAlbumActivityMembersInjector;

  /**
   * Called only by build() with a fully checked Builder. The assert takes effect only when
   * assertions are enabled.
   */
  private DaggerPhotoAlbumComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          // Holds the reference the Builder had when initialize ran, so later changes to that
          // Builder leave this component untouched.
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            RemoteAPI provided = aPPComponent.getRemoteAPI();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideMainActivityProvider =
        ScopedProvider.create(
            PhotoAlbumActivityModule_ProvideMainActivityFactory.create(
                builder.photoAlbumActivityModule));

    // Must come after both provider assignments, since create gets their present values and an
    // earlier call would pass null. This component does not cache the presenter.
    this.photoAlbumPresenterProvider =
        PhotoAlbumPresenter_Factory.create(
            MembersInjectors.<PhotoAlbumPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    this.photoAlbumActivityMembersInjector =
        PhotoAlbumActivity_MembersInjector.create(
            MembersInjectors.noOp(), photoAlbumPresenterProvider);
  }

  @Override
  public void inject(PhotoAlbumActivity _mPhotoAlbumActivity) {
    photoAlbumActivityMembersInjector.injectMembers(_mPhotoAlbumActivity);
  }

  public static final class Builder {
    private PhotoAlbumActivityModule photoAlbumActivityModule;

    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Requires both dependencies and throws IllegalStateException naming the first one found
     * missing.
     */
    public PhotoAlbumComponent build() {
      if (photoAlbumActivityModule == null) {
        throw new IllegalStateException("photoAlbumActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerPhotoAlbumComponent(this);
    }

    public Builder photoAlbumActivityModule(PhotoAlbumActivityModule photoAlbumActivityModule) {
      if (photoAlbumActivityModule == null) {
        throw new NullPointerException("photoAlbumActivityModule");
      }
      this.photoAlbumActivityModule = photoAlbumActivityModule;
      return this;
    }

    public Builder aPPComponent(APPComponent aPPComponent) {
      if (aPPComponent == null) {
        throw new NullPointerException("aPPComponent");
      }
      this.aPPComponent = aPPComponent;
      return this;
    }
  }
}
