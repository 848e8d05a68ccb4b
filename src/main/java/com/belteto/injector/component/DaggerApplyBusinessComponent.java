/*
 * Wires an ApplyBusinessActivity to its presenter. The builder collects an activity module and a
 * parent APPComponent, and build() constructs the component. initialize() then chains the
 * providers: the remote API and the activity feed the presenter factory, which feeds the
 * activity's members injector. Callers set both inputs, call build(), then pass the activity to
 * inject().
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.ApplyBusinessActivityModule;
import com.belteto.injector.module.ApplyBusinessActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.ApplyBusinessPresenter;
import com.belteto.mvp.presenter.ApplyBusinessPresenter_Factory;
import com.belteto.ui.activity.ApplyBusinessActivity;
import com.belteto.ui.activity.ApplyBusinessActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerApplyBusinessComponent implements ApplyBusinessComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;

  /**
   * Wrapped in ScopedProvider, so the module is asked only once and the same activity instance is
   * reused for the life of this component.
   */
  private Provider<ApplyBusinessActivity> provideMainActivityProvider;

  private Provider<ApplyBusinessPresenter> applyBusinessPresenterProvider;

  private MembersInjector<ApplyBusinessActivity> applyBusinessActivityMembersInjector;

  private DaggerApplyBusinessComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Must be assigned before the presenter factory below is created, because that factory
    // receives this field's current value; moving it later would hand the factory null.
    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          // Captured when the anonymous factory is created, so calling the builder's aPPComponent
          // setter after build() does not affect this component.
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            RemoteAPI provided = aPPComponent.getRemoteAPI();
            // A null from the parent component fails here with a message instead of reaching the
            // presenter.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideMainActivityProvider =
        ScopedProvider.create(
            ApplyBusinessActivityModule_ProvideMainActivityFactory.create(
                builder.applyBusinessActivityModule));

    this.applyBusinessPresenterProvider =
        ApplyBusinessPresenter_Factory.create(
            MembersInjectors.noOp(), getRemoteAPIProvider, provideMainActivityProvider);

    this.applyBusinessActivityMembersInjector =
        ApplyBusinessActivity_MembersInjector.create(
            MembersInjectors.noOp(), applyBusinessPresenterProvider);
  }

  @Override
  public void inject(ApplyBusinessActivity _mApplyBusinessActivity) {
    applyBusinessActivityMembersInjector.injectMembers(_mApplyBusinessActivity);
  }

  public static final class Builder {
    private ApplyBusinessActivityModule applyBusinessActivityModule;

    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * The module is checked first, so with neither input set the exception names the module.
     */
    public ApplyBusinessComponent build() {
      if (applyBusinessActivityModule == null) {
        throw new IllegalStateException("applyBusinessActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerApplyBusinessComponent(this);
    }

    /**
     * Null is rejected at once; a later call replaces the earlier module, and returning the
     * builder allows chained calls.
     */
    public Builder applyBusinessActivityModule(ApplyBusinessActivityModule applyBusinessActivityModule) {
      if (applyBusinessActivityModule == null) {
        throw new NullPointerException("applyBusinessActivityModule");
      }
      this.applyBusinessActivityModule = applyBusinessActivityModule;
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
