/*
 * Builds AssessPresenter objects on request. get() passes a RemoteAPI and an AssessActivity from
 * the providers to the presenter's constructor. It then runs the members injector on the new
 * object. No instance is kept, so each call returns a new presenter.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.AssessActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssessPresenter_Factory implements Factory<AssessPresenter> {
  private final MembersInjector<AssessPresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<AssessActivity> _mAssessActivityProvider;

  public AssessPresenter_Factory(
      MembersInjector<AssessPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<AssessActivity> _mAssessActivityProvider) {
    // Nulls fail here only when assertions are enabled. Otherwise the failure comes later, inside
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mAssessActivityProvider != null;
    this._mAssessActivityProvider = _mAssessActivityProvider;
  }

  @Override
  public AssessPresenter get() {
    AssessPresenter instance =
        new AssessPresenter(remoteAPIProvider.get(), _mAssessActivityProvider.get());
    // Injection happens after the constructor returns, so the constructor cannot use injected
    // fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory method equivalent to calling the constructor.
   */
  public static Factory<AssessPresenter> create(
      MembersInjector<AssessPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<AssessActivity> _mAssessActivityProvider) {
    return new AssessPresenter_Factory(membersInjector, remoteAPIProvider, _mAssessActivityProvider);
  }
}
