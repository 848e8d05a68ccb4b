/*
 * Creates a new GuestListDropMenuAdapter on each get() call from the stored Context and
 * GuestListPresenter providers.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import com.belteto.mvp.presenter.GuestListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestListDropMenuAdapter_Factory implements Factory<GuestListDropMenuAdapter> {
  private final Provider<Context> contextProvider;
  private final Provider<GuestListPresenter> _guestListPresenterProvider;

  public GuestListDropMenuAdapter_Factory(
      Provider<Context> contextProvider,
      Provider<GuestListPresenter> _guestListPresenterProvider) {  
    // These checks run only with JVM assertions enabled; otherwise a null provider fails later,
    // inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert _guestListPresenterProvider != null;
    this._guestListPresenterProvider = _guestListPresenterProvider;  
  }

  @Override
  public GuestListDropMenuAdapter get() {  
    // Both providers are asked again on each call, so adapters share a presenter only if the
    // provider returns the same one.
    return new GuestListDropMenuAdapter(contextProvider.get(), _guestListPresenterProvider.get());  
  }

  public static Factory<GuestListDropMenuAdapter> create(
      Provider<Context> contextProvider,
      Provider<GuestListPresenter> _guestListPresenterProvider) {  
    return new GuestListDropMenuAdapter_Factory(contextProvider, _guestListPresenterProvider);
  }
}
