/*
 * Dagger members injector for GuestListActivity. injectMembers first lets the BaseActivity
 * injector fill inherited members. It then assigns the list adapter, the drop-down menu adapter
 * and the presenter, each from its own provider. The static create method just wraps the
 * constructor.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.GuestListPresenter;
import com.belteto.ui.adapters.GuestListDropMenuAdapter;
import com.belteto.ui.adapters.MyGuestListViewItemAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuestListActivity_MembersInjector implements MembersInjector<GuestListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyGuestListViewItemAdapter> refreshAdapterProvider;
  private final Provider<GuestListDropMenuAdapter> guestListDropMenuAdapterProvider;
  private final Provider<GuestListPresenter> guestListPresenterProvider;

  public GuestListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyGuestListViewItemAdapter> refreshAdapterProvider,
      Provider<GuestListDropMenuAdapter> guestListDropMenuAdapterProvider,
      Provider<GuestListPresenter> guestListPresenterProvider) {
    // These asserts run only when JVM assertions are enabled; without them a null provider is
    // accepted and fails later at get().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert refreshAdapterProvider != null;
    this.refreshAdapterProvider = refreshAdapterProvider;
    assert guestListDropMenuAdapterProvider != null;
    this.guestListDropMenuAdapterProvider = guestListDropMenuAdapterProvider;
    assert guestListPresenterProvider != null;
    this.guestListPresenterProvider = guestListPresenterProvider;
  }

  @Override
  public void injectMembers(GuestListActivity instance) {
    // A null activity is rejected with NullPointerException before the supertype injector or any
    // provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection comes first, so inherited members exist before the subclass fields are
    // set.
    supertypeInjector.injectMembers(instance);
    // Each provider is called once per injection. Any instance sharing depends on how the
    // component binds these types.
    instance.refreshAdapter = refreshAdapterProvider.get();
    instance.guestListDropMenuAdapter = guestListDropMenuAdapterProvider.get();
    instance.guestListPresenter = guestListPresenterProvider.get();
  }

  public static MembersInjector<GuestListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyGuestListViewItemAdapter> refreshAdapterProvider,
      Provider<GuestListDropMenuAdapter> guestListDropMenuAdapterProvider,
      Provider<GuestListPresenter> guestListPresenterProvider) {
    return new GuestListActivity_MembersInjector(
        supertypeInjector,
        refreshAdapterProvider,
        guestListDropMenuAdapterProvider,
        guestListPresenterProvider);
  }
}
