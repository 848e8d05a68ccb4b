/*
 * Fills a BusinessProjectListActivity's injected members in a fixed order: BaseActivity fields
 * through the supertype injector, then the presenter, then the list adapter. Each member is taken
 * from its provider on every call. The constructor and the static create factory just hold the
 * three collaborators, and nothing is cached between injections.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.BusinessProjectListPresenter;
import com.belteto.ui.adapters.BusinessProjectListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessProjectListActivity_MembersInjector implements MembersInjector<BusinessProjectListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<BusinessProjectListPresenter> businessProjectListPresenterProvider;

  private final Provider<BusinessProjectListAdapter> mBusinessProjectListAdapterProvider;

  public BusinessProjectListActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<BusinessProjectListPresenter> businessProjectListPresenterProvider, Provider<BusinessProjectListAdapter> mBusinessProjectListAdapterProvider) {  
    // Like the other checks below, this runs only with assertions enabled, so a null provider may
    // otherwise surface later as a NullPointerException.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert businessProjectListPresenterProvider != null;
    this.businessProjectListPresenterProvider = businessProjectListPresenterProvider;
    assert mBusinessProjectListAdapterProvider != null;
    this.mBusinessProjectListAdapterProvider = mBusinessProjectListAdapterProvider;
  }

  @Override
  public void injectMembers(BusinessProjectListActivity instance) {
    // A null target is rejected before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider.get is called once per injection; whether two activities get the same presenter
    // depends on that provider.
    instance.businessProjectListPresenter = businessProjectListPresenterProvider.get();
    instance.mBusinessProjectListAdapter = mBusinessProjectListAdapterProvider.get();
  }

  /**
   * Static factory doing the same as the constructor.
   */
  public static MembersInjector<BusinessProjectListActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<BusinessProjectListPresenter> businessProjectListPresenterProvider, Provider<BusinessProjectListAdapter> mBusinessProjectListAdapterProvider) {  
    return new BusinessProjectListActivity_MembersInjector(supertypeInjector, businessProjectListPresenterProvider, mBusinessProjectListAdapterProvider);
  }
}
