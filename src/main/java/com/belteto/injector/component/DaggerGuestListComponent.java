/*
 * Supplies a GuestListActivity with two adapters and a GuestListPresenter. The Builder takes a
 * GuestListActivityModule and an APPComponent; the module gives a cached Context and a cached
 * activity, and the APPComponent gives the RemoteAPI. The Context provider feeds both adapter
 * factories. The presenter provider feeds both the drop-menu adapter factory and the activity's
 * members injector, so the order of assignments in initialize follows these links.
 */
package com.belteto.injector.component;

import android.content.Context;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.GuestListActivityModule;
import com.belteto.injector.module.GuestListActivityModule_GetContextFactory;
import com.belteto.injector.module.GuestListActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.GuestListPresenter;
import com.belteto.mvp.presenter.GuestListPresenter_Factory;
import com.belteto.ui.activity.GuestListActivity;
import com.belteto.ui.activity.GuestListActivity_MembersInjector;
import com.belteto.ui.adapters.GuestListDropMenuAdapter;
import com.belteto.ui.adapters.GuestListDropMenuAdapter_Factory;
import com.belteto.ui.adapters.MyGuestListViewItemAdapter;
import com.belteto.ui.adapters.MyGuestListViewItemAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGuestListComponent implements GuestListComponent {
  private Provider<Context> getContextProvider;
  private Provider<MyGuestListViewItemAdapter> myGuestListViewItemAdapterProvider;
  private Provider<RemoteAPI> getRemoteAPIProvider;
  private Provider<GuestListActivity> provideMainActivityProvider;
  private Provider<GuestListPresenter> guestListPresenterProvider;
  private Provider<GuestListDropMenuAdapter> guestListDropMenuAdapterProvider;
  private MembersInjector<GuestListActivity> guestListActivityMembersInjector;

  private DaggerGuestListComponent(Builder builder) {
    // Checked only with Java assertions on; the constructor is reached only through build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned first because two later factories take this provider; ScopedProvider keeps a single
    // Context for the component.
    this.getContextProvider =
        ScopedProvider.create(
            GuestListActivityModule_GetContextFactory.create(builder.guestListActivityModule));

    this.myGuestListViewItemAdapterProvider =
        MyGuestListViewItemAdapter_Factory.create(
            MembersInjectors.<MyGuestListViewItemAdapter>noOp(), getContextProvider);

    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          // Read from the builder when the factory is made, not at each get().
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            // Requested from the APPComponent on every get(); null ends in NullPointerException.
            RemoteAPI provided = aPPComponent.getRemoteAPI();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Cached the same way as the Context, so every get() here yields one activity.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            GuestListActivityModule_ProvideMainActivityFactory.create(
                builder.guestListActivityModule));

    // Needs the RemoteAPI and activity providers already assigned, since create keeps the values
    // given now.
    this.guestListPresenterProvider =
        GuestListPresenter_Factory.create(
            MembersInjectors.<GuestListPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    // Must follow the presenter provider, which it takes as input alongside the Context; no noOp
    // injector is passed to this factory.
    this.guestListDropMenuAdapterProvider =
        GuestListDropMenuAdapter_Factory.create(getContextProvider, guestListPresenterProvider);

    // Three providers in the parameter order of GuestListActivity_MembersInjector.create; the
    // presenter provider here is the same object the drop-menu adapter factory received.
    this.guestListActivityMembersInjector =
        GuestListActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            myGuestListViewItemAdapterProvider,
            guestListDropMenuAdapterProvider,
            guestListPresenterProvider);
  }

  @Override
  public void inject(GuestListActivity mGuestListActivity) {
    guestListActivityMembersInjector.injectMembers(mGuestListActivity);
  }

  public static final class Builder {
    private GuestListActivityModule guestListActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    public GuestListComponent build() {
      // Missing parts surface here as IllegalStateException; the setters already refuse null, so a
      // part left unset is the only failure.
      if (guestListActivityModule == null) {
        throw new IllegalStateException("guestListActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerGuestListComponent(this);
    }

    public Builder guestListActivityModule(GuestListActivityModule guestListActivityModule) {
      // A later call replaces the module held; build() uses whatever was set last.
      if (guestListActivityModule == null) {
        throw new NullPointerException("guestListActivityModule");
      }
      this.guestListActivityModule = guestListActivityModule;
      return this;
    }

    public Builder aPPComponent(APPComponent aPPComponent) {
      if (aPPComponent == null) {
        throw new NullPointerException("aPPComponent");
      }
      this.aPPComponent = aPPComponent;
      return this;
    }
  }
}
