/*
 * Hooks a FeedBackActivity up to a FeedbackPresenter through Dagger providers. The Builder
 * requires a FeedbackActivityModule and an APPComponent before build() will construct the
 * component. initialize() then creates the providers in order: RemoteAPI taken from the
 * APPComponent on each call, the activity cached from the module, and the presenter factory that
 * combines the two. inject() uses the resulting members injector to set the activity's presenter
 * member.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.FeedbackActivityModule;
import com.belteto.injector.module.FeedbackActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.FeedbackPresenter;
import com.belteto.mvp.presenter.FeedbackPresenter_Factory;
import com.belteto.ui.activity.FeedBackActivity;
import com.belteto.ui.activity.FeedBackActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<FeedBackActivity> provideMainActivityProvider;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

  private DaggerFeedbackComponent(Builder builder) {
    // Private and reached only via Builder.build(), which has already checked both inputs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // No caching: getRemoteAPI() runs on each get(), on the APPComponent copied from the builder
    // when initialize executes. A null return raises NullPointerException straight away.
    this.getRemoteAPIProvider = new Factory<RemoteAPI>() {
      private final APPComponent aPPComponent = builder.aPPComponent;

      @Override
      public RemoteAPI get() {
        RemoteAPI returnValue = aPPComponent.getRemoteAPI();
        if (returnValue == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    // Cached per component through ScopedProvider, so the presenter factory always receives the
    // same activity.
    this.provideMainActivityProvider = ScopedProvider.create(FeedbackActivityModule_ProvideMainActivityFactory.create(builder.feedbackActivityModule));

    // Must follow the two providers it captures, since unassigned fields would be passed as null.
    // It is not cached by this component.
    this.feedbackPresenterProvider = FeedbackPresenter_Factory.create(
        MembersInjectors.<FeedbackPresenter>noOp(), getRemoteAPIProvider, provideMainActivityProvider);

    // Created last because it depends on the presenter provider; noOp() covers the absent
    // superclass members.
    this.feedBackActivityMembersInjector =
        FeedBackActivity_MembersInjector.create(
            MembersInjectors.noOp(), feedbackPresenterProvider);
  }

  @Override
  public void inject(FeedBackActivity mFeedBackActivity) {
    // Fills the activity's injected presenter member; the component must have been built through
    // Builder.
    feedBackActivityMembersInjector.injectMembers(mFeedBackActivity);
  }

  public static final class Builder {
    private FeedbackActivityModule feedbackActivityModule;

    private APPComponent aPPComponent;

    private Builder() {
    }

    /**
     * A missing module or APPComponent is reported here as IllegalStateException, before any
     * provider is created.
     */
    public FeedbackComponent build() {
      if (feedbackActivityModule == null) {
        throw new IllegalStateException("feedbackActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    /**
     * Rejects null immediately; a later call replaces the stored module.
     */
    public Builder feedbackActivityModule(FeedbackActivityModule feedbackActivityModule) {
      if (feedbackActivityModule == null) {
        throw new NullPointerException("feedbackActivityModule");
      }
      this.feedbackActivityModule = feedbackActivityModule;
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
