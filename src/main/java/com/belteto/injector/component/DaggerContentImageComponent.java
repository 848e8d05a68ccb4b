/*
 * Wires an EditPasswordActivity to its presenter through Dagger providers. The Builder takes an
 * EditPasswordActivityModule and an APPComponent, and build() refuses to go on without both. The
 * private constructor runs initialize(), which creates each provider after the ones it needs:
 * RemoteAPI comes from the APPComponent, and the activity comes from the module and is cached.
 * Both feed the EditPasswordPresenter factory. inject() then uses the members injector to set the
 * activity's presenter member.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.ContentImageActivityModule;
import com.belteto.injector.module.ContentImageActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.ContentImagePresenter;
import com.belteto.mvp.presenter.ContentImagePresenter_Factory;
import com.belteto.ui.activity.ContentImageActivity;
import com.belteto.ui.activity.ContentImageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Every field is assigned once in initialize() and is only read after that, by inject().
 */
public final class DaggerContentImageComponent implements ContentImageComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<ContentImageActivity> provideMainActivityProvider;

  private Provider<ContentImagePresenter> contentImagePresenterProvider;

  private MembersInjector<ContentImageActivity> contentImageActivityMembersInjector;

  /**
   * Private, so an instance can only come from Builder.build(), which has already rejected missing
   * inputs; the assert only fires when assertions are enabled.
   */
  private DaggerContentImageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Unscoped: each get() asks the APPComponent again instead of caching. The component reference
    // is copied from the builder when initialize runs, so builder calls made after build() never
    // reach this provider. A null RemoteAPI fails at once with NullPointerException instead of
    // travelling into the presenter.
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

    // ScopedProvider keeps the first activity the module yields and returns that same object on
    // every later get() for this component's lifetime.
    this.provideMainActivityProvider = ScopedProvider.create(ContentImageActivityModule_ProvideMainActivityFactory.create(builder.contentImageActivityModule));

    // Must come after the two assignments above, because the providers are passed as values here;
    // moving it earlier would give the factory null providers. No ScopedProvider wraps it, so this
    // component adds no caching of the presenter.
    this.contentImagePresenterProvider = ContentImagePresenter_Factory.create(
        MembersInjectors.<ContentImagePresenter>noOp(), getRemoteAPIProvider, provideMainActivityProvider);

    // Assigned last, since it needs the presenter provider; noOp() means no supertype members are
    // injected first.
    this.contentImageActivityMembersInjector =
        ContentImageActivity_MembersInjector.create(
            MembersInjectors.noOp(), contentImagePresenterProvider);
  }

  @Override
  public void inject(ContentImageActivity contentImageActivity) {
    // Fills the activity's injected member from the presenter provider; call it on an activity
    // before it uses that presenter.
    contentImageActivityMembersInjector.injectMembers(contentImageActivity);
  }

  public static final class Builder {
    private ContentImageActivityModule contentImageActivityModule;

    private APPComponent aPPComponent;

    private Builder() {
    }

    /**
     * Both inputs are required; a missing one raises IllegalStateException here, not a
     * NullPointerException later inside a provider.
     */
    public ContentImageComponent build() {
      if (contentImageActivityModule == null) {
        throw new IllegalStateException("contentImageActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerContentImageComponent(this);
    }

    /**
     * Rejects null at once, so a missing module can only reach build() if this setter was never
     * called.
     */
    public Builder contentImageActivityModule(ContentImageActivityModule contentImageActivityModule) {
      if (contentImageActivityModule == null) {
        throw new NullPointerException("contentImageActivityModule");
      }
      this.contentImageActivityModule = contentImageActivityModule;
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
