/*
 * Builds ApplyBusinessPresenter objects on request. Each get() call pulls a RemoteAPI and an
 * ApplyBusinessActivity from the two providers and passes them to the presenter's constructor. It
 * then runs the members injector on the new object before returning it. Nothing is cached here, so
 * every call yields a distinct presenter.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.ApplyBusinessActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyBusinessPresenter_Factory implements Factory<ApplyBusinessPresenter> {
  private final MembersInjector<ApplyBusinessPresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<ApplyBusinessActivity> mApplyBusinessActivityProvider;

  public ApplyBusinessPresenter_Factory(
      MembersInjector<ApplyBusinessPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<ApplyBusinessActivity> mApplyBusinessActivityProvider) {
    // With assertions enabled, a null argument stops construction here. Otherwise the null is
    // stored and first fails when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert mApplyBusinessActivityProvider != null;
    this.mApplyBusinessActivityProvider = mApplyBusinessActivityProvider;
  }

  @Override
  public ApplyBusinessPresenter get() {
    // Both providers are asked again on every call, so whether the RemoteAPI or activity is shared
    // depends on how those providers were bound.
    ApplyBusinessPresenter instance =
        new ApplyBusinessPresenter(remoteAPIProvider.get(), mApplyBusinessActivityProvider.get());
    // Field injection runs only after the constructor has finished, so the presenter's constructor
    // must not depend on members set here.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point taking the same three arguments and producing the same factory as the
   * public constructor.
   */
  public static Factory<ApplyBusinessPresenter> create(
      MembersInjector<ApplyBusinessPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<ApplyBusinessActivity> mApplyBusinessActivityProvider) {
    return new ApplyBusinessPresenter_Factory(membersInjector, remoteAPIProvider, mApplyBusinessActivityProvider);
  }
}
