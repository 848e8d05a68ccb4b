/*
 * Injects a MainActivity with a MainPresenter built from a MainActivityModule and an APPComponent;
 * the nested Builder demands both before build() succeeds. initialize sets up the provider chain
 * once per component. The RemoteAPI provider and the scoped MainActivity provider feed
 * MainPresenter_Factory, and that factory feeds the members injector used by inject.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.MainActivityModule;
import com.belteto.injector.module.MainActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.MainPresenter;
import com.belteto.mvp.presenter.MainPresenter_Factory;
import com.belteto.ui.activity.MainActivity;
import com.belteto.ui.activity.MainActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<MainActivity> provideMainActivityProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private DaggerMainActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          // Holds the APPComponent taken from the builder when initialize runs, rather than the
          // builder itself.
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            // A null RemoteAPI from the APPComponent stops here as a NullPointerException, so the
            // presenter factory never receives null from this provider.
            RemoteAPI returnValue = aPPComponent.getRemoteAPI();
            if (returnValue == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return returnValue;
          }
        };

    // ScopedProvider makes the module's MainActivity a single instance for this component. It has
    // to exist before the presenter factory, which takes the field's value.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            MainActivityModule_ProvideMainActivityFactory.create(builder.mainActivityModule));

    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.<MainPresenter>noOp(), getRemoteAPIProvider, provideMainActivityProvider);

    // This is built last, once the presenter provider it needs has been assigned.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            MembersInjectors.noOp(), mainPresenterProvider);
  }

  @Override
  public void inject(MainActivity _mainactivity) {
    // Every call runs the same members injector, so all activities passed here draw on the one
    // provider chain set up in initialize.
    mainActivityMembersInjector.injectMembers(_mainactivity);
  }

  public static final class Builder {
    private MainActivityModule mainActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    public MainActivityComponent build() {
      if (mainActivityModule == null) {
        throw new IllegalStateException("mainActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    /**
     * Returns the builder for chaining, and a null argument throws NullPointerException at once
     * rather than at build().
     */
    public Builder mainActivityModule(MainActivityModule mainActivityModule) {
      if (mainActivityModule == null) {
        throw new NullPointerException("mainActivityModule");
      }
      this.mainActivityModule = mainActivityModule;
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
