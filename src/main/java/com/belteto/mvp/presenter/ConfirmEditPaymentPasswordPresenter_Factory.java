/*
 * Builds a ConfirmEditPaymentPasswordPresenter on every get() call by taking a RemoteAPI and the
 * confirm activity from their providers, passing both to the presenter's constructor and then
 * running the members injector on the new object. The static create method only wraps the
 * constructor. The factory holds no state beyond its three providers, so nothing is cached between
 * calls.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.ConfirmEditPaymentPasswordActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmEditPaymentPasswordPresenter_Factory implements Factory<ConfirmEditPaymentPasswordPresenter> {
  private final MembersInjector<ConfirmEditPaymentPasswordPresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<ConfirmEditPaymentPasswordActivity>
      _mConfirmEditPaymentPasswordActivityProvider;
  
  public ConfirmEditPaymentPasswordPresenter_Factory(
      MembersInjector<ConfirmEditPaymentPasswordPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<ConfirmEditPaymentPasswordActivity> _mConfirmEditPaymentPasswordActivityProvider) {
    // These null checks run only when Java assertions are enabled; without them a null provider is
    // stored and fails only when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mConfirmEditPaymentPasswordActivityProvider != null;
    this._mConfirmEditPaymentPasswordActivityProvider = _mConfirmEditPaymentPasswordActivityProvider;
  }

  @Override
  public ConfirmEditPaymentPasswordPresenter get() {
    ConfirmEditPaymentPasswordPresenter instance =
        new ConfirmEditPaymentPasswordPresenter(
            remoteAPIProvider.get(), _mConfirmEditPaymentPasswordActivityProvider.get());
    // Members injection must come after construction because it works on an existing object, so
    // the constructor has already attached the activity as view by this point.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ConfirmEditPaymentPasswordPresenter> create(
      MembersInjector<ConfirmEditPaymentPasswordPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<ConfirmEditPaymentPasswordActivity> _mConfirmEditPaymentPasswordActivityProvider) {
    return new ConfirmEditPaymentPasswordPresenter_Factory(
        membersInjector, remoteAPIProvider, _mConfirmEditPaymentPasswordActivityProvider);
  }
}
