/*
 * Injects EditProjectActivity: injectMembers rejects a null instance, lets the BaseActivity
 * injector fill inherited members, then assigns editProjectPresenter from its provider, calling
 * get once per injection. create is a static factory over the constructor.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.EditProjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProjectActivity_MembersInjector implements MembersInjector<EditProjectActivity>{
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<EditProjectPresenter> editProjectPresenterProvider;

  public EditProjectActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<EditProjectPresenter> editProjectPresenterProvider) {
    // These are plain asserts, so null arguments are caught here only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert editProjectPresenterProvider != null;
    this.editProjectPresenterProvider = editProjectPresenterProvider;
  }

  @Override
  public void injectMembers(EditProjectActivity instance) {
    // A null instance fails with an explicit message before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.editProjectPresenter = editProjectPresenterProvider.get();
  }

  public static MembersInjector<EditProjectActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<EditProjectPresenter> editProjectPresenterProvider) {
    return new EditProjectActivity_MembersInjector(supertypeInjector, editProjectPresenterProvider);
  }
}
