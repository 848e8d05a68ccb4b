/*
 * Dagger members injector for SettingActivity. injectMembers first lets the BaseActivity injector
 * fill the inherited fields, then sets settingPresenter from its provider. The provider is asked
 * again on each call, so whether the presenter is shared depends on the provider's scope. create
 * is a static factory taking the same arguments as the constructor.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills settingPresenter after BaseActivity's fields.
 */
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SettingPresenter> settingPresenterProvider;

  public SettingActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SettingPresenter> settingPresenterProvider) {
    // These asserts only run when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert settingPresenterProvider != null;
    this.settingPresenterProvider = settingPresenterProvider;
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Null is rejected before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs first, so inherited fields are set before the activity's own field.
    supertypeInjector.injectMembers(instance);
    instance.settingPresenter = settingPresenterProvider.get();
  }

  public static MembersInjector<SettingActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SettingPresenter> settingPresenterProvider) {
    return new SettingActivity_MembersInjector(supertypeInjector, settingPresenterProvider);
  }
}
