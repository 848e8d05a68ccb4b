/*
 * Injects EditPaymentPasswordActivity in two steps: the BaseActivity injector fills inherited
 * members first, then editPaymentPasswordPresenter is taken from its provider, with one get call
 * per injection. The static create method only forwards to the constructor, which stores both
 * collaborators.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.EditPaymentPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPaymentPasswordActivity_MembersInjector
    implements MembersInjector<EditPaymentPasswordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<EditPaymentPasswordPresenter> editPaymentPasswordPresenterProvider;

  public EditPaymentPasswordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<EditPaymentPasswordPresenter> editPaymentPasswordPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null surfaces at the first
    // injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert editPaymentPasswordPresenterProvider != null;
    this.editPaymentPasswordPresenterProvider = editPaymentPasswordPresenterProvider;
  }

  @Override
  public void injectMembers(EditPaymentPasswordActivity instance) {
    // A null instance throws before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs before the presenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.editPaymentPasswordPresenter = editPaymentPasswordPresenterProvider.get();
  }

  public static MembersInjector<EditPaymentPasswordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<EditPaymentPasswordPresenter> editPaymentPasswordPresenterProvider) {
    return new EditPaymentPasswordActivity_MembersInjector(
        supertypeInjector, editPaymentPasswordPresenterProvider);
  }
}
