/*
 * Builds GradePresenter instances for Dagger. Each get() pulls a RemoteAPI and a GradeActivity
 * from the providers, constructs the presenter, and applies member injection.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.GradeActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GradePresenter_Factory implements Factory<GradePresenter> {
  private final MembersInjector<GradePresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<GradeActivity> _mGradeActivityProvider;

  public GradePresenter_Factory(
      MembersInjector<GradePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<GradeActivity> _mGradeActivityProvider) {
    // These asserts are skipped unless the JVM enables assertions. A null provider would then fail
    // on first use in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mGradeActivityProvider != null;
    this._mGradeActivityProvider = _mGradeActivityProvider;
  }

  @Override
  public GradePresenter get() {
    GradePresenter instance =
        new GradePresenter(remoteAPIProvider.get(), _mGradeActivityProvider.get());
    // Member injection follows construction, so the constructor, which attaches the view, cannot
    // rely on injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GradePresenter> create(
      MembersInjector<GradePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<GradeActivity> _mGradeActivityProvider) {
    return new GradePresenter_Factory(membersInjector, remoteAPIProvider, _mGradeActivityProvider);
  }
}
