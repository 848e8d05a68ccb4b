/*
 * Injects the presenter into MaterialListActivity. The parent injector fills the BaseActivity
 * members first, then materialListPresenter is taken from its Provider.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.MaterialListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialListActivity_MembersInjector
    implements MembersInjector<MaterialListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MaterialListPresenter> materialListPresenterProvider;

  public MaterialListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MaterialListPresenter> materialListPresenterProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise construction accepts
    // nulls, and the failure comes later, when injectMembers uses them.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert materialListPresenterProvider != null;
    this.materialListPresenterProvider = materialListPresenterProvider;
  }

  /**
   * Rejects a null instance with a NullPointerException. The parent members are injected first and
   * the presenter field last, and each call takes its value from the provider again.
   */
  @Override
  public void injectMembers(MaterialListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.materialListPresenter = materialListPresenterProvider.get();
  }

  /**
   * Same result as the constructor, offered as a static factory over the parent injector and the
   * presenter provider.
   */
  public static MembersInjector<MaterialListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MaterialListPresenter> materialListPresenterProvider) {
    return new MaterialListActivity_MembersInjector(supertypeInjector, materialListPresenterProvider);
  }
}
