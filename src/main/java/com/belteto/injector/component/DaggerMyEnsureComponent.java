/*
 * Wires MyEnsureActivity's dependencies with Dagger. RemoteAPI comes from a required APPComponent
 * and the activity from a required MyEnsureActivityModule, and both feed the factory for
 * MyEnsurePresenter. The Builder must receive both before build(), which runs initialize() once to
 * create the providers in dependency order. A later inject() call hands the activity to a members
 * injector that draws on the presenter provider.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.MyEnsureActivityModule;
import com.belteto.injector.module.MyEnsureActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.MyEnsurePresenter;
import com.belteto.mvp.presenter.MyEnsurePresenter_Factory;
import com.belteto.ui.activity.MyEnsureActivity;
import com.belteto.ui.activity.MyEnsureActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMyEnsureComponent implements MyEnsureComponent {
  /**
   * Wrapped in ScopedProvider, so the first value obtained from the module is cached and returned
   * by every later get() on this component.
   */
  private Provider<MyEnsureActivity> provideMainActivityProvider;

  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<MyEnsurePresenter> myEnsurePresenterProvider;

  private MembersInjector<MyEnsureActivity> myEnsureActivityMembersInjector;

  private DaggerMyEnsureComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Unscoped: each get() calls the APPComponent again, and nothing here caches the result.
    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            RemoteAPI provided = aPPComponent.getRemoteAPI();
            // A null from getRemoteAPI() becomes an immediate NullPointerException here instead of
            // reaching the presenter.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideMainActivityProvider =
        ScopedProvider.create(
            MyEnsureActivityModule_ProvideMainActivityFactory.create(
                builder.myEnsureActivityModule));

    // Must follow the two assignments above, because create receives the fields' current values,
    // and moving it earlier would pass null. No ScopedProvider wraps it, so this component adds no
    // caching for the presenter.
    this.myEnsurePresenterProvider =
        MyEnsurePresenter_Factory.create(
            MembersInjectors.<MyEnsurePresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    this.myEnsureActivityMembersInjector =
        MyEnsureActivity_MembersInjector.create(
            MembersInjectors.noOp(), myEnsurePresenterProvider);
  }

  @Override
  public void inject(MyEnsureActivity _mMyEnsureActivity) {
    myEnsureActivityMembersInjector.injectMembers(_mMyEnsureActivity);
  }

  public static final class Builder {
    private MyEnsureActivityModule myEnsureActivityModule;

    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Both dependencies are required. A missing one fails here with IllegalStateException rather
     * than later, during injection.
     */
    public MyEnsureComponent build() {
      if (myEnsureActivityModule == null) {
        throw new IllegalStateException("myEnsureActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerMyEnsureComponent(this);
    }

    public Builder myEnsureActivityModule(MyEnsureActivityModule myEnsureActivityModule) {
      if (myEnsureActivityModule == null) {
        throw new NullPointerException("myEnsureActivityModule");
      }
      this.myEnsureActivityModule = myEnsureActivityModule;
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
