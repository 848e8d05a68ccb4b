/*
 * Wires a GuidePresenter into a GuideActivity from two inputs given to the nested Builder: a
 * GuideActivityModule and an APPComponent. The builder checks that both are present, and the
 * constructor runs initialize once. initialize chains the providers: the activity provider and the
 * RemoteAPI provider feed the presenter factory, and the presenter provider feeds the members
 * injector that inject uses.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.GuideActivityModule;
import com.belteto.injector.module.GuideActivityModule_ProvideMainActivityFactory;
import com.belteto.injector.module.GuideActivityModule_ProvideMainPresenterFactory;
import com.belteto.mvp.presenter.GuidePresenter;
import com.belteto.ui.activity.GuideActivity;
import com.belteto.ui.activity.GuideActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGuideComponent implements GuideComponent {
  private MembersInjector<GuideActivity> guideActivityMembersInjector;

  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<GuideActivity> provideMainActivityProvider;

  private Provider<GuidePresenter> provideMainPresenterProvider;

  private DaggerGuideComponent(Builder builder) {
    // Only build() calls this constructor and it always passes itself, so builder is never null
    // here; the assert only runs when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This comes first because the presenter factory below receives this field's current value.
    // ScopedProvider keeps the first activity the module returns and hands back that same object
    // on later get() calls.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            GuideActivityModule_ProvideMainActivityFactory.create(builder.guideActivityModule));

    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            // This value is not cached, so every get() asks the APPComponent again, and a null
            // result becomes a NullPointerException instead of reaching the presenter.
            RemoteAPI returnValue = aPPComponent.getRemoteAPI();
            if (returnValue == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return returnValue;
          }
        };

    // Here the presenter is scoped too, so repeated get() calls on this provider return one
    // GuidePresenter per component.
    this.provideMainPresenterProvider =
        ScopedProvider.create(
            GuideActivityModule_ProvideMainPresenterFactory.create(
                builder.guideActivityModule, provideMainActivityProvider, getRemoteAPIProvider));

    this.guideActivityMembersInjector =
        GuideActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideMainPresenterProvider);
  }

  @Override
  public void inject(GuideActivity _guideactivity) {
    guideActivityMembersInjector.injectMembers(_guideactivity);
  }

  public static final class Builder {
    private GuideActivityModule guideActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    public GuideComponent build() {
      // Both checks run before construction. Each build() call returns a separate component with
      // its own scoped instances.
      if (guideActivityModule == null) {
        throw new IllegalStateException("guideActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerGuideComponent(this);
    }

    public Builder guideActivityModule(GuideActivityModule guideActivityModule) {
      if (guideActivityModule == null) {
        throw new NullPointerException("guideActivityModule");
      }
      this.guideActivityModule = guideActivityModule;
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
