/*
 * Dagger factory for QRCodePresenter. Each get() builds a new presenter from a RemoteAPI and a
 * QRCodeActivity taken from its providers, then applies member injection. The static create method
 * returns the same kind of factory as the constructor.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.QRCodeActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class QRCodePresenter_Factory implements Factory<QRCodePresenter> {
  private final MembersInjector<QRCodePresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<QRCodeActivity> _mQRCodeActivityProvider;

  public QRCodePresenter_Factory(
      MembersInjector<QRCodePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<QRCodeActivity> _mQRCodeActivityProvider) {
    // These asserts are active only when the runtime has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mQRCodeActivityProvider != null;
    this._mQRCodeActivityProvider = _mQRCodeActivityProvider;
  }

  @Override
  public QRCodePresenter get() {
    QRCodePresenter instance =
        new QRCodePresenter(remoteAPIProvider.get(), _mQRCodeActivityProvider.get());
    // Injection comes after construction, so the constructor cannot use injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<QRCodePresenter> create(
      MembersInjector<QRCodePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<QRCodeActivity> _mQRCodeActivityProvider) {
    return new QRCodePresenter_Factory(
        membersInjector, remoteAPIProvider, _mQRCodeActivityProvider);
  }
}
