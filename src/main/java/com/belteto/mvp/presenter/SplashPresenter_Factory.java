/*
 * Produces SplashPresenter instances for Dagger. Each get call takes a RemoteAPI and a
 * SplashActivity from their providers, constructs the presenter, and runs member injection on it
 * before returning it. The static create method builds the factory from the members injector and
 * both providers.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.SplashActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<SplashActivity> mSplashActivityProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<SplashActivity> mSplashActivityProvider) {
    // These non-null checks take effect only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert mSplashActivityProvider != null;
    this.mSplashActivityProvider = mSplashActivityProvider;
  }

  @Override
  public SplashPresenter get() {
    SplashPresenter instance =
        new SplashPresenter(remoteAPIProvider.get(), mSplashActivityProvider.get());
    // Member injection comes after the constructor has attached the splash activity as the view.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<SplashActivity> mSplashActivityProvider) {
    return new SplashPresenter_Factory(membersInjector, remoteAPIProvider, mSplashActivityProvider);
  }
}
