/*
 * Dagger members injector for QRCodeActivity: injectMembers first runs the BaseActivity injector,
 * then fills qrCodePresenter from its provider. The static create method is the factory the
 * generated component calls.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.QRCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeActivity_MembersInjector implements MembersInjector<QRCodeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<QRCodePresenter> qrCodePresenterProvider;

  public QRCodeActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<QRCodePresenter> qrCodePresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert qrCodePresenterProvider != null;
    this.qrCodePresenterProvider = qrCodePresenterProvider;
  }

  @Override
  public void injectMembers(QRCodeActivity instance) {
    // A null target fails fast with an explicit message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so BaseActivity's injected fields are in place before the subclass
    // field is set.
    supertypeInjector.injectMembers(instance);
    // A new get() happens on every injectMembers call, so the scope of the provider decides
    // whether instances are shared.
    instance.qrCodePresenter = qrCodePresenterProvider.get();
  }

  public static MembersInjector<QRCodeActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<QRCodePresenter> qrCodePresenterProvider) {
    return new QRCodeActivity_MembersInjector(supertypeInjector, qrCodePresenterProvider);
  }
}
