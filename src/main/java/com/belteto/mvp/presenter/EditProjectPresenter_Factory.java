/*
 * Creates EditProjectPresenter for Dagger. get() fetches a RemoteAPI and an EditProjectActivity
 * from the stored providers, constructs the presenter with them, then applies member injection
 * before returning it. create builds the factory the same way the public constructor does.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.EditProjectActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProjectPresenter_Factory implements Factory<EditProjectPresenter> {
  private final MembersInjector<EditProjectPresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<EditProjectActivity> _mEditProjectActivityProvider;

  public EditProjectPresenter_Factory(
      MembersInjector<EditProjectPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<EditProjectActivity> _mEditProjectActivityProvider) {
    // These asserts take effect only with Java assertions enabled, so otherwise a null provider
    // surfaces as an exception in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mEditProjectActivityProvider != null;
    this._mEditProjectActivityProvider = _mEditProjectActivityProvider;
  }

  @Override public EditProjectPresenter get() {
    // A new presenter is built on each call, and each provider is asked for one value per call.
    EditProjectPresenter instance =
        new EditProjectPresenter(remoteAPIProvider.get(), _mEditProjectActivityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EditProjectPresenter> create(
      MembersInjector<EditProjectPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<EditProjectActivity> _mEditProjectActivityProvider) {
    return new EditProjectPresenter_Factory(membersInjector, remoteAPIProvider, _mEditProjectActivityProvider);
  }
}
