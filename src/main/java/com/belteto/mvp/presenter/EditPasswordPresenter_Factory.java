/*
 * Builds an EditPasswordPresenter on every get() call from a RemoteAPI and the
 * EditPasswordActivity taken from their providers, then applies the members injector to the new
 * object. The create method is only a static shorthand for the constructor, and no instance is
 * kept between calls.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.EditPasswordActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPasswordPresenter_Factory implements Factory<EditPasswordPresenter> {
  private final MembersInjector<EditPasswordPresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<EditPasswordActivity> _mEditPasswordActivityProvider;
  
  public EditPasswordPresenter_Factory(
      MembersInjector<EditPasswordPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<EditPasswordActivity> _mEditPasswordActivityProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // accepted and fails only when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mEditPasswordActivityProvider != null;
    this._mEditPasswordActivityProvider = _mEditPasswordActivityProvider;
  }

  @Override
  public EditPasswordPresenter get() {
    EditPasswordPresenter instance =
        new EditPasswordPresenter(remoteAPIProvider.get(), _mEditPasswordActivityProvider.get());
    // Field and method injection has to happen after the constructor has run and attached the
    // activity as view.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EditPasswordPresenter> create(
      MembersInjector<EditPasswordPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<EditPasswordActivity> _mEditPasswordActivityProvider) {
    return new EditPasswordPresenter_Factory(
        membersInjector, remoteAPIProvider, _mEditPasswordActivityProvider);
  }
}
