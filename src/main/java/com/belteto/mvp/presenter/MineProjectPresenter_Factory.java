/*
 * Creates MineProjectPresenter objects on demand: get() reads a RemoteAPI and the
 * MineProjectActivity from their providers and constructs the presenter, which attaches the
 * activity as its view. It then lets the members injector fill any injected members. No instance
 * is reused between get() calls.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.MineProjectActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineProjectPresenter_Factory implements Factory<MineProjectPresenter> {
  private final MembersInjector<MineProjectPresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<MineProjectActivity> mMineProjectActivityProvider;

  public MineProjectPresenter_Factory(
      MembersInjector<MineProjectPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MineProjectActivity> mMineProjectActivityProvider) {
    // These are assertions only; with assertions disabled, a null provider is kept and the failure
    // moves to get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert mMineProjectActivityProvider != null;
    this.mMineProjectActivityProvider = mMineProjectActivityProvider;
  }

  @Override
  public MineProjectPresenter get() {
    MineProjectPresenter instance =
        new MineProjectPresenter(
            remoteAPIProvider.get(), mMineProjectActivityProvider.get());
    // This runs after construction, so anything it injects is unavailable inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MineProjectPresenter> create(
      MembersInjector<MineProjectPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MineProjectActivity> mMineProjectActivityProvider) {
    return new MineProjectPresenter_Factory(
        membersInjector, remoteAPIProvider, mMineProjectActivityProvider);
  }
}
