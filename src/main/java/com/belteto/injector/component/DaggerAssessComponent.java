/*
 * Builds the object graph for an AssessActivity. An APPComponent supplies the remote API and an
 * AssessActivityModule supplies the activity, and both reach the presenter factory. The presenter
 * provider is then handed to the activity's members injector. A component comes only from
 * builder(), both setters and build(), after which inject() populates the activity.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.AssessActivityModule;
import com.belteto.injector.module.AssessActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.AssessPresenter;
import com.belteto.mvp.presenter.AssessPresenter_Factory;
import com.belteto.ui.activity.AssessActivity;
import com.belteto.ui.activity.AssessActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAssessComponent implements AssessComponent {
  /**
   * Asks the parent component on each get() and keeps no value of its own.
   */
  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<AssessActivity> provideMainActivityProvider;

  private Provider<AssessPresenter> assessPresenterProvider;

  private MembersInjector<AssessActivity> assessActivityMembersInjector;

  private DaggerAssessComponent(Builder builder) {
    // Only the private builder path reaches this constructor, and it passes itself, so the
    // argument is non-null; the assert is checked only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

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

    // The module is read from the builder now, and ScopedProvider keeps the first activity it
    // returns for every later request.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            AssessActivityModule_ProvideMainActivityFactory.create(builder.assessActivityModule));

    // Not wrapped in ScopedProvider, so this component adds no caching of presenters on top of the
    // factory.
    this.assessPresenterProvider =
        AssessPresenter_Factory.create(
            MembersInjectors.noOp(), getRemoteAPIProvider, provideMainActivityProvider);

    // noOp means no supertype members are injected before the activity's own fields.
    this.assessActivityMembersInjector =
        AssessActivity_MembersInjector.create(
            MembersInjectors.noOp(), assessPresenterProvider);
  }

  @Override
  public void inject(AssessActivity _mAssessActivity) {
    assessActivityMembersInjector.injectMembers(_mAssessActivity);
  }

  public static final class Builder {
    private AssessActivityModule assessActivityModule;

    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Each call constructs a separate component with its own scoped activity provider, so one
     * builder can yield several independent graphs.
     */
    public AssessComponent build() {
      if (assessActivityModule == null) {
        throw new IllegalStateException("assessActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerAssessComponent(this);
    }

    public Builder assessActivityModule(AssessActivityModule assessActivityModule) {
      if (assessActivityModule == null) {
        throw new NullPointerException("assessActivityModule");
      }
      this.assessActivityModule = assessActivityModule;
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
