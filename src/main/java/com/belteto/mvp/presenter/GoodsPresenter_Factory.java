/*
 * Builds GoodsPresenter instances for Dagger. Each get() takes a RemoteAPI and a GoodsActivity
 * from the providers, calls the constructor, then applies member injection before returning the
 * presenter.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.GoodsActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsPresenter_Factory implements Factory<GoodsPresenter> {
  private final MembersInjector<GoodsPresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<GoodsActivity> mGoodsActivityProvider;

  public GoodsPresenter_Factory(
      MembersInjector<GoodsPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<GoodsActivity> mGoodsActivityProvider) {
    // Null checks happen only when assertions are enabled. Without them a null provider fails
    // later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert mGoodsActivityProvider != null;
    this.mGoodsActivityProvider = mGoodsActivityProvider;
  }

  @Override
  public GoodsPresenter get() {
    // The providers are queried on every get() call, so each call constructs a separate presenter,
    // which attaches the supplied Activity as its view.
    GoodsPresenter instance =
        new GoodsPresenter(remoteAPIProvider.get(), mGoodsActivityProvider.get());
    // Injection runs after the constructor, so any injected members are not available while
    // attachView runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GoodsPresenter> create(
      MembersInjector<GoodsPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<GoodsActivity> mGoodsActivityProvider) {
    return new GoodsPresenter_Factory(membersInjector, remoteAPIProvider, mGoodsActivityProvider);
  }
}
