/*
 * Assembles the injection graph for MineProjectActivity from a MineProjectFragmentModule and an
 * APPComponent. The Builder requires both. initialize() derives a presenter from the RemoteAPI and
 * the module's activity, and an adapter from the module's Context. inject() pushes the presenter
 * and adapter into a given activity. The module-backed providers sit in ScopedProvider, so one
 * component reuses the same activity and Context.
 */
package com.belteto.injector.component;

import android.content.Context;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.MineProjectFragmentModule;
import com.belteto.injector.module.MineProjectFragmentModule_GetContextFactory;
import com.belteto.injector.module.MineProjectFragmentModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.MineProjectPresenter;
import com.belteto.mvp.presenter.MineProjectPresenter_Factory;
import com.belteto.ui.activity.MineProjectActivity;
import com.belteto.ui.activity.MineProjectActivity_MembersInjector;
import com.belteto.ui.adapters.MineProjectAdapter;
import com.belteto.ui.adapters.MineProjectAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMineProjectComponent implements MineProjectComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<Context> getContextProvider;

  private Provider<MineProjectActivity> provideMainActivityProvider;

  private MembersInjector<MineProjectActivity> mineProjectActivityMembersInjector;

  private Provider<MineProjectPresenter> mineProjectPresenterProvider;

  private Provider<MineProjectAdapter> mineProjectAdapterProvider;

  /**
   * Private: Builder.build() is the only caller and has already validated its fields.
   */
  private DaggerMineProjectComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created before their consumers because create() stores the references passed in.
   * RemoteAPI and activity come before the presenter, Context before the adapter, and both before
   * the members injector.
   */
  private void initialize(final Builder builder) {

    // Unscoped bridge to the parent component: each get() calls getRemoteAPI() afresh and refuses
    // a null result with NullPointerException.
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

    // ScopedProvider makes the module supply the activity once per component; later get() calls
    // return that same object.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            MineProjectFragmentModule_ProvideMainActivityFactory.create(
                builder.mineProjectFragmentModule));

    this.mineProjectPresenterProvider =
        MineProjectPresenter_Factory.create(
            MembersInjectors.<MineProjectPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    this.getContextProvider =
        ScopedProvider.create(
            MineProjectFragmentModule_GetContextFactory.create(
                builder.mineProjectFragmentModule));

    this.mineProjectAdapterProvider =
        MineProjectAdapter_Factory.create(
            MembersInjectors.<MineProjectAdapter>noOp(), getContextProvider);

    // noOp() skips supertype injection, so only the presenter and adapter providers are used.
    this.mineProjectActivityMembersInjector =
        MineProjectActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            mineProjectPresenterProvider,
            mineProjectAdapterProvider);
  }

  /**
   * Each call triggers new get() calls on the presenter and adapter providers; no instance is
   * remembered in this method.
   */
  @Override
  public void inject(MineProjectActivity mineProjectActivity) {
    mineProjectActivityMembersInjector.injectMembers(mineProjectActivity);
  }

  public static final class Builder {
    private MineProjectFragmentModule mineProjectFragmentModule;

    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Both checks run before construction, so initialize() never sees a null module or
     * APPComponent. Each build() makes an independent component.
     */
    public MineProjectComponent build() {
      if (mineProjectFragmentModule == null) {
        throw new IllegalStateException("mineProjectFragmentModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerMineProjectComponent(this);
    }

    /**
     * Null is rejected at once rather than at build().
     */
    public Builder mineProjectFragmentModule(MineProjectFragmentModule mineProjectFragmentModule) {
      if (mineProjectFragmentModule == null) {
        throw new NullPointerException("mineProjectFragmentModule");
      }
      this.mineProjectFragmentModule = mineProjectFragmentModule;
      return this;
    }

    /**
     * The stored instance is read when initialize() builds the RemoteAPI factory.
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
