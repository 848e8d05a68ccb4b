/*
 * Wires AddProjectActivity's dependencies. The RemoteAPI comes from the parent APPComponent and
 * the activity instance from AddProjectActivityModule; together they feed AddProjectPresenter,
 * which the members injector then places into the activity. Call builder, set
 * addProjectActivityModule and aPPComponent, call build, then inject the activity. initialize
 * assigns each provider before any provider that consumes it.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.AddProjectActivityModule;
import com.belteto.injector.module.AddProjectActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.AddProjectPresenter;
import com.belteto.mvp.presenter.AddProjectPresenter_Factory;
import com.belteto.ui.activity.AddProjectActivity;
import com.belteto.ui.activity.AddProjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAddProjectComponent implements AddProjectComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<AddProjectActivity> provideMainActivityProvider;

  private Provider<AddProjectPresenter> addProjectPresenterProvider;

  private MembersInjector<AddProjectActivity> addProjectActivityMembersInjector;

  private DaggerAddProjectComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Delegates to aPPComponent.getRemoteAPI on every get. When the parent is DaggerAPPComponent,
    // its scoped provider makes each call yield the same instance. A null return becomes a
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
    // ScopedProvider caches the module's activity after the first get, so every presenter in this
    // component sees the same activity.
    this.provideMainActivityProvider =
        ScopedProvider.create(AddProjectActivityModule_ProvideMainActivityFactory.create(builder.addProjectActivityModule));
    // No ScopedProvider wraps this factory, so caching of presenters is left to
    // AddProjectPresenter_Factory itself.
    this.addProjectPresenterProvider =
        AddProjectPresenter_Factory.create(
            MembersInjectors.<AddProjectPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);
    this.addProjectActivityMembersInjector =
        AddProjectActivity_MembersInjector.create(MembersInjectors.noOp(), addProjectPresenterProvider);
  }

  /**
   * Hands the activity to the members injector, which draws a presenter from
   * addProjectPresenterProvider at this point.
   */
  @Override
  public void inject(AddProjectActivity addProjectActivity) {
    addProjectActivityMembersInjector.injectMembers(addProjectActivity);
  }

  public static final class Builder {
    private AddProjectActivityModule addProjectActivityModule;

    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory and neither is default-constructed. Omitting either throws
     * IllegalStateException here, while passing null to a setter throws NullPointerException
     * earlier.
     */
    public AddProjectComponent build() {
      if (addProjectActivityModule == null) {
        throw new IllegalStateException("addProjectActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerAddProjectComponent(this);
    }

    public Builder addProjectActivityModule(AddProjectActivityModule addProjectActivityModule) {
      if (addProjectActivityModule == null) {
        throw new NullPointerException("addProjectActivityModule");
      }
      this.addProjectActivityModule = addProjectActivityModule;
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
