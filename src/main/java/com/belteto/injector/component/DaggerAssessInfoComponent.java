/*
 * Supplies an AssessInfoActivity with its presenter by composing providers. The parent
 * APPComponent yields the remote API, the activity module yields the activity once per component,
 * and the presenter factory combines the two for the activity's members injector. All wiring
 * happens during construction in initialize(), so inject() only delegates.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.AssessInfoActivityModule;
import com.belteto.injector.module.AssessInfoActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.AssessInfoPresenter;
import com.belteto.mvp.presenter.AssessInfoPresenter_Factory;
import com.belteto.ui.activity.AssessInfoActivity;
import com.belteto.ui.activity.AssessInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAssessInfoComponent implements AssessInfoComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;

  /**
   * Holds the module's activity behind ScopedProvider, so the presenter factory sees one instance
   * per component.
   */
  private Provider<AssessInfoActivity> provideMainActivityProvider;

  private Provider<AssessInfoPresenter> assessInfoPresenterProvider;

  /**
   * Built last, since it needs the presenter provider; inject() calls it.
   */
  private MembersInjector<AssessInfoActivity> assessInfoActivityMembersInjector;

  private DaggerAssessInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: each provider is passed by value to the next one created, so a provider
   * must exist before anything that takes it is built.
   */
  private void initialize(final Builder builder) {

    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            // The parent is consulted at request time rather than during initialize(), so its
            // remote API is fetched only when a presenter needs it.
            RemoteAPI provided = aPPComponent.getRemoteAPI();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The module object stored in the builder is bound here, so it must already be set; build()
    // guarantees this.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            AssessInfoActivityModule_ProvideMainActivityFactory.create(
                builder.assessInfoActivityModule));

    this.assessInfoPresenterProvider =
        AssessInfoPresenter_Factory.create(
            MembersInjectors.noOp(), getRemoteAPIProvider, provideMainActivityProvider);

    this.assessInfoActivityMembersInjector =
        AssessInfoActivity_MembersInjector.create(
            MembersInjectors.noOp(), assessInfoPresenterProvider);
  }

  @Override
  public void inject(AssessInfoActivity _mAssessInfoActivity) {
    assessInfoActivityMembersInjector.injectMembers(_mAssessInfoActivity);
  }

  public static final class Builder {
    private AssessInfoActivityModule assessInfoActivityModule;

    private APPComponent aPPComponent;

    private Builder() {}

    public AssessInfoComponent build() {
      // Both checks run before construction, so initialize() never sees an unset field.
      if (assessInfoActivityModule == null) {
        throw new IllegalStateException("assessInfoActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerAssessInfoComponent(this);
    }

    /**
     * A null argument fails immediately with the parameter name rather than later in build().
     */
    public Builder assessInfoActivityModule(AssessInfoActivityModule assessInfoActivityModule) {
      if (assessInfoActivityModule == null) {
        throw new NullPointerException("assessInfoActivityModule");
      }
      this.assessInfoActivityModule = assessInfoActivityModule;
      return this;
    }

    /**
     * Setting it again replaces the earlier value; only the value present when build() runs is
     * used.
     */
    public Builder aPPComponent(APPComponent aPPComponent) {
      if (aPPComponent == null) {
        throw new NullPointerException("aPPComponent");
      }
      this.aPPComponent = aPPComponent;
      return this;
    }
  }
}
