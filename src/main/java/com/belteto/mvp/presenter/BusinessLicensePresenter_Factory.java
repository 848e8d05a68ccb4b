/*
 * Produces BusinessLicensePresenter objects for Dagger by fetching a RemoteAPI and a
 * BusinessLicenseActivity from their providers, building the presenter, and running member
 * injection on it. get() does not cache, so each call yields a separate presenter bound to
 * whatever activity the provider returns at that moment.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.BusinessLicenseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessLicensePresenter_Factory implements Factory<BusinessLicensePresenter> {
  private final MembersInjector<BusinessLicensePresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<BusinessLicenseActivity> _mBusinessLicenseActivityProvider;

  public BusinessLicensePresenter_Factory(
      MembersInjector<BusinessLicensePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<BusinessLicenseActivity> _mBusinessLicenseActivityProvider) {
    // These null checks are skipped unless assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mBusinessLicenseActivityProvider != null;
    this._mBusinessLicenseActivityProvider = _mBusinessLicenseActivityProvider;
  }

  @Override
  public BusinessLicensePresenter get() {
    BusinessLicensePresenter instance =
        new BusinessLicensePresenter(
            remoteAPIProvider.get(), _mBusinessLicenseActivityProvider.get());
    // Members are injected only after the constructor has run, so the constructor cannot rely on
    // them.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Same as the constructor, but gives callers a Factory-typed reference.
   */
  public static Factory<BusinessLicensePresenter> create(
      MembersInjector<BusinessLicensePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<BusinessLicenseActivity> _mBusinessLicenseActivityProvider) {
    return new BusinessLicensePresenter_Factory(
        membersInjector, remoteAPIProvider, _mBusinessLicenseActivityProvider);
  }
}
