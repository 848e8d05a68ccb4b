/*
 * Connects an AssistanceActivity to an AssistancePresenter. The builder must receive an
 * AssistanceActivityModule and a parent APPComponent before build() succeeds. initialize() then
 * builds a chain in which the remote API and a once-per-component activity go into the presenter
 * factory, and that factory goes into the members injector that inject() uses.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.AssistanceActivityModule;
import com.belteto.injector.module.AssistanceActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.AssistancePresenter;
import com.belteto.mvp.presenter.AssistancePresenter_Factory;
import com.belteto.ui.activity.AssistanceActivity;
import com.belteto.ui.activity.AssistanceActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAssistanceComponent implements AssistanceComponent {
  /**
   * Each get() forwards to APPComponent.getRemoteAPI() and rejects a null result.
   */
  private Provider<RemoteAPI> getRemoteAPIProvider;

  /**
   * Cached by ScopedProvider: the first request asks the module, and later requests reuse that
   * activity.
   */
  private Provider<AssistanceActivity> provideMainActivityProvider;

  private Provider<AssistancePresenter> assistancePresenterProvider;

  private MembersInjector<AssistanceActivity> assistanceActivityMembersInjector;

  private DaggerAssistanceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor, and each step uses fields set by earlier steps, so the steps
   * cannot be reordered freely.
   */
  private void initialize(final Builder builder) {

    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          // Read from the builder when the factory is created, so this provider is tied to the
          // parent component given before build().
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

    this.provideMainActivityProvider =
        ScopedProvider.create(
            AssistanceActivityModule_ProvideMainActivityFactory.create(
                builder.assistanceActivityModule));

    // The presenter factory gets providers rather than values, so the remote API and the activity
    // are obtained only when a presenter is requested.
    this.assistancePresenterProvider =
        AssistancePresenter_Factory.create(
            MembersInjectors.noOp(), getRemoteAPIProvider, provideMainActivityProvider);

    // noOp supplies nothing for supertype members; the only binding passed on is the presenter
    // provider.
    this.assistanceActivityMembersInjector =
        AssistanceActivity_MembersInjector.create(
            MembersInjectors.noOp(), assistancePresenterProvider);
  }

  @Override
  public void inject(AssistanceActivity _mAssistanceActivity) {
    assistanceActivityMembersInjector.injectMembers(_mAssistanceActivity);
  }

  public static final class Builder {
    private AssistanceActivityModule assistanceActivityModule;

    private APPComponent aPPComponent;

    private Builder() {}

    public AssistanceComponent build() {
      // Missing inputs are reported with IllegalStateException; the module is checked before the
      // parent component.
      if (assistanceActivityModule == null) {
        throw new IllegalStateException("assistanceActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerAssistanceComponent(this);
    }

    /**
     * Rejects null with NullPointerException and returns this builder for chaining.
     */
    public Builder assistanceActivityModule(AssistanceActivityModule assistanceActivityModule) {
      if (assistanceActivityModule == null) {
        throw new NullPointerException("assistanceActivityModule");
      }
      this.assistanceActivityModule = assistanceActivityModule;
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
