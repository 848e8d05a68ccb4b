/*
 * Builds a QuestionActivity's dependencies and injects them. A Builder collects the
 * QuestionActivityModule and the APPComponent, rejecting nulls as they are set and refusing to
 * build while either is unset. initialize then creates, in dependency order, a RemoteAPI provider
 * backed by the APPComponent, a cached activity provider from the module, a presenter factory over
 * those two, and a members injector over the presenter factory. Each inject call runs that
 * injector on the given activity.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.QuestionActivityModule;
import com.belteto.injector.module.QuestionActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.QuestionPresenter;
import com.belteto.mvp.presenter.QuestionPresenter_Factory;
import com.belteto.ui.activity.QuestionActivity;
import com.belteto.ui.activity.QuestionActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerQuestionActivityComponent implements QuestionActivityComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;
  private Provider<QuestionActivity> provideMainActivityProvider;
  private Provider<QuestionPresenter> questionPresenterProvider;
  private MembersInjector<QuestionActivity> questionActivityMembersInjector;

  private DaggerQuestionActivityComponent(Builder builder) {
    // Only checked when assertions are enabled; build already guarantees a non-null builder with
    // both inputs set.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get asks the APPComponent again, so the result follows whatever that component returns
    // at that moment; null becomes a NullPointerException.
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

    // Cached per component: the first activity the module supplies is returned for the rest of
    // this component's life.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            QuestionActivityModule_ProvideMainActivityFactory.create(
                builder.questionActivityModule));

    // Relies on both provider fields being assigned above; reordering these steps would pass null
    // providers into the factory.
    this.questionPresenterProvider =
        QuestionPresenter_Factory.create(
            MembersInjectors.<QuestionPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    this.questionActivityMembersInjector =
        QuestionActivity_MembersInjector.create(
            MembersInjectors.noOp(), questionPresenterProvider);
  }

  /**
   * Every call goes through the same injector, so repeated injections share the cached activity
   * provider while the presenter is taken from the uncached factory.
   */
  @Override
  public void inject(QuestionActivity _mQuestionActivity) {
    questionActivityMembersInjector.injectMembers(_mQuestionActivity);
  }

  public static final class Builder {
    private QuestionActivityModule questionActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for a missing input, checking the module first and the
     * APPComponent second.
     */
    public QuestionActivityComponent build() {
      if (questionActivityModule == null) {
        throw new IllegalStateException("questionActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerQuestionActivityComponent(this);
    }

    public Builder questionActivityModule(QuestionActivityModule questionActivityModule) {
      if (questionActivityModule == null) {
        throw new NullPointerException("questionActivityModule");
      }
      this.questionActivityModule = questionActivityModule;
      return this;
    }

    /**
     * Returns this so the setters can be chained before build.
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
