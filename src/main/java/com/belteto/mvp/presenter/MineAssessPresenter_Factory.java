/*
 * Builds MineAssessPresenter instances for Dagger: get() pulls a RemoteAPI and a
 * MineAssessActivity from the stored providers and passes them to the presenter's constructor,
 * then runs the members injector on the new object. Each get() creates a fresh presenter, and
 * create() is a static shortcut to the constructor.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.MineAssessActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineAssessPresenter_Factory implements Factory<MineAssessPresenter> {
  private final MembersInjector<MineAssessPresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<MineAssessActivity> _mMineAssessActivityProvider;

  public MineAssessPresenter_Factory(
      MembersInjector<MineAssessPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MineAssessActivity> _mMineAssessActivityProvider) {
    // These are assert statements, so the null checks run only when assertions are enabled;
    // otherwise a null provider is stored and the failure appears at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mMineAssessActivityProvider != null;
    this._mMineAssessActivityProvider = _mMineAssessActivityProvider;
  }

  @Override
  public MineAssessPresenter get() {
    MineAssessPresenter instance =
        new MineAssessPresenter(
            remoteAPIProvider.get(), _mMineAssessActivityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MineAssessPresenter> create(
      MembersInjector<MineAssessPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MineAssessActivity> _mMineAssessActivityProvider) {
    return new MineAssessPresenter_Factory(
        membersInjector, remoteAPIProvider, _mMineAssessActivityProvider);
  }
}
