/*
 * Builds AssessInfoPresenter objects on request. get() takes a RemoteAPI and an AssessInfoActivity
 * from the providers and calls the presenter's constructor with them. It then applies the members
 * injector and returns the result. Each call creates a new presenter, because nothing is cached in
 * this class.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.AssessInfoActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssessInfoPresenter_Factory implements Factory<AssessInfoPresenter> {
  private final MembersInjector<AssessInfoPresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<AssessInfoActivity> mAssessInfoActivityProvider;

  public AssessInfoPresenter_Factory(
      MembersInjector<AssessInfoPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<AssessInfoActivity> mAssessInfoActivityProvider) {
    // When assertions are enabled, null arguments are rejected here. Otherwise a null is only
    // noticed when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert mAssessInfoActivityProvider != null;
    this.mAssessInfoActivityProvider = mAssessInfoActivityProvider;
  }

  @Override
  public AssessInfoPresenter get() {
    AssessInfoPresenter instance =
        new AssessInfoPresenter(remoteAPIProvider.get(), mAssessInfoActivityProvider.get());
    // Member injection follows construction, so fields it sets are not yet available inside the
    // presenter's constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static equivalent of the constructor, with the same arguments and checks.
   */
  public static Factory<AssessInfoPresenter> create(
      MembersInjector<AssessInfoPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<AssessInfoActivity> mAssessInfoActivityProvider) {
    return new AssessInfoPresenter_Factory(membersInjector, remoteAPIProvider, mAssessInfoActivityProvider);
  }
}
