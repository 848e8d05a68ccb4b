/*
 * Builds EditPaymentPasswordPresenter instances for Dagger. The constructor stores a members
 * injector and two providers. Each get() call pulls a RemoteAPI and an EditPaymentPasswordActivity
 * from the providers, passes them to the presenter constructor, then runs member injection on the
 * new object before returning it. create is a static shortcut to the constructor.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.EditPaymentPasswordActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPaymentPasswordPresenter_Factory implements Factory<EditPaymentPasswordPresenter> {
  private final MembersInjector<EditPaymentPasswordPresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<EditPaymentPasswordActivity> _mEditPaymentPasswordActivityProvider;

  public EditPaymentPasswordPresenter_Factory(
      MembersInjector<EditPaymentPasswordPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<EditPaymentPasswordActivity> _mEditPaymentPasswordActivityProvider) {
    // These asserts are checked only when Java assertions are enabled; otherwise a null argument
    // is stored as is and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mEditPaymentPasswordActivityProvider != null;
    this._mEditPaymentPasswordActivityProvider = _mEditPaymentPasswordActivityProvider;
  }

  @Override public EditPaymentPasswordPresenter get() {
    EditPaymentPasswordPresenter instance = new EditPaymentPasswordPresenter(remoteAPIProvider.get(), _mEditPaymentPasswordActivityProvider.get());
    // Member injection has to come after construction because it works on an instance that already
    // exists, and the constructor arguments are resolved first.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EditPaymentPasswordPresenter> create(MembersInjector<EditPaymentPasswordPresenter> membersInjector, Provider<RemoteAPI> remoteAPIProvider, Provider<EditPaymentPasswordActivity> _mEditPaymentPasswordActivityProvider) {
    return new EditPaymentPasswordPresenter_Factory(membersInjector, remoteAPIProvider, _mEditPaymentPasswordActivityProvider);
  }
}
