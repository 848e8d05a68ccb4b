/*
 * Dagger members injector for ConfirmEditPasswordActivity: one injectMembers call runs the
 * BaseActivity injector on the instance, then writes the presenter field from the provider, so
 * both class levels are filled together.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.ConfirmEditPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills confirmEditPasswordPresenter after BaseActivity's fields.
 */
public final class ConfirmEditPasswordActivity_MembersInjector implements MembersInjector<ConfirmEditPasswordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * A provider is held instead of a presenter, so each injected activity asks for its presenter at
   * injection time.
   */
  private final Provider<ConfirmEditPasswordPresenter> confirmEditPasswordPresenterProvider;

  public ConfirmEditPasswordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ConfirmEditPasswordPresenter> confirmEditPasswordPresenterProvider) {
    // These asserts only run when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert confirmEditPasswordPresenterProvider != null;
    this.confirmEditPasswordPresenterProvider = confirmEditPasswordPresenterProvider;
  }

  @Override
  public void injectMembers(ConfirmEditPasswordActivity instance) {
    // Null is rejected before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Whether repeated calls share one presenter depends on the provider's scope, not on this
    // class.
    instance.confirmEditPasswordPresenter = confirmEditPasswordPresenterProvider.get();
  }

  /**
   * Static factory with the same two arguments as the constructor; the constructor's asserts still
   * apply.
   */
  public static MembersInjector<ConfirmEditPasswordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ConfirmEditPasswordPresenter> confirmEditPasswordPresenterProvider) {
    return new ConfirmEditPasswordActivity_MembersInjector(supertypeInjector, confirmEditPasswordPresenterProvider);
  }
}
