/*
 * Injects EditPasswordActivity in order: injectMembers rejects a null instance, lets the
 * BaseActivity injector fill inherited members, then assigns editPasswordPresenter from its
 * provider. create is a static factory that only forwards to the constructor.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.EditPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPasswordActivity_MembersInjector implements MembersInjector<EditPasswordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<EditPasswordPresenter> editPasswordPresenterProvider;

  public EditPasswordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<EditPasswordPresenter> editPasswordPresenterProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null is stored and fails
    // later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert editPasswordPresenterProvider != null;
    this.editPasswordPresenterProvider = editPasswordPresenterProvider;
  }

  @Override
  public void injectMembers(EditPasswordActivity instance) {
    // A null instance fails at once with an explicit message, before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.editPasswordPresenter = editPasswordPresenterProvider.get();
  }

  public static MembersInjector<EditPasswordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<EditPasswordPresenter> editPasswordPresenterProvider) {
    return new EditPasswordActivity_MembersInjector(
        supertypeInjector, editPasswordPresenterProvider);
  }
}
