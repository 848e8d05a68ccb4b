/*
 * Fills a BusinessLicenseActivity's injected members by first running the injector for
 * BaseActivity fields, then setting the presenter from its provider. The constructor and the
 * create factory only store these two collaborators. Each injectMembers call asks the provider
 * again, so whether activities share a presenter is decided by the provider.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.BusinessLicensePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessLicenseActivity_MembersInjector implements MembersInjector<BusinessLicenseActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<BusinessLicensePresenter> businessLicensePresenterProvider;

  public BusinessLicenseActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BusinessLicensePresenter> businessLicensePresenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null is stored and fails
    // later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert businessLicensePresenterProvider != null;
    this.businessLicensePresenterProvider = businessLicensePresenterProvider;
  }

  @Override
  public void injectMembers(BusinessLicenseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled first, then this class's presenter.
    supertypeInjector.injectMembers(instance);
    instance.businessLicensePresenter = businessLicensePresenterProvider.get();
  }

  public static MembersInjector<BusinessLicenseActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BusinessLicensePresenter> businessLicensePresenterProvider) {
    return new BusinessLicenseActivity_MembersInjector(
        supertypeInjector, businessLicensePresenterProvider);
  }
}
