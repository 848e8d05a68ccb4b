/*
 * Assembles the object graph for one AddGuestActivity. An AddGuestPresenter is built from the
 * parent APPComponent's RemoteAPI and the activity supplied by AddGuestActivityModule, then
 * injected into the activity. The builder must receive both the module and the parent component
 * before build. initialize wires providers in dependency order, so the presenter factory never
 * receives a null provider.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.AddGuestActivityModule;
import com.belteto.injector.module.AddGuestActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.AddGuestPresenter;
import com.belteto.mvp.presenter.AddGuestPresenter_Factory;
import com.belteto.ui.activity.AddGuestActivity;
import com.belteto.ui.activity.AddGuestActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAddGuestComponent implements AddGuestComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<AddGuestActivity> provideMainActivityProvider;

  private Provider<AddGuestPresenter> addGuestPresenterProvider;

  private MembersInjector<AddGuestActivity> addGuestActivityMembersInjector;

  private DaggerAddGuestComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Adapter that turns the parent component method into a Provider. Each get asks APPComponent
    // again, so any caching belongs to the parent, and a null result fails fast with
    // NullPointerException.
    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            RemoteAPI provided = aPPComponent.getRemoteAPI();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Wrapped in ScopedProvider, so the activity from the module is fetched once and reused for
    // every presenter this component creates.
    this.provideMainActivityProvider =
        ScopedProvider.create(AddGuestActivityModule_ProvideMainActivityFactory.create(builder.addGuestActivityModule));
    // Not wrapped in ScopedProvider, so this component holds no single presenter instance. The
    // noOp injector means no further presenter members are set after construction.
    this.addGuestPresenterProvider =
        AddGuestPresenter_Factory.create(
            MembersInjectors.<AddGuestPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);
    this.addGuestActivityMembersInjector =
        AddGuestActivity_MembersInjector.create(MembersInjectors.noOp(), addGuestPresenterProvider);
  }

  @Override
  public void inject(AddGuestActivity addGuestActivity) {
    addGuestActivityMembersInjector.injectMembers(addGuestActivity);
  }

  public static final class Builder {
    private AddGuestActivityModule addGuestActivityModule;

    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Neither input has a default here: a missing module or a missing parent component throws
     * IllegalStateException.
     */
    public AddGuestComponent build() {
      if (addGuestActivityModule == null) {
        throw new IllegalStateException("addGuestActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerAddGuestComponent(this);
    }

    public Builder addGuestActivityModule(AddGuestActivityModule addGuestActivityModule) {
      if (addGuestActivityModule == null) {
        throw new NullPointerException("addGuestActivityModule");
      }
      this.addGuestActivityModule = addGuestActivityModule;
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
