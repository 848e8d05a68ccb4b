/*
 * Supplies MineUserActivity with a presenter and an adapter, built from a MineUserFragmentModule
 * and an APPComponent. The Builder collects and checks both. initialize() feeds the RemoteAPI from
 * the APPComponent and the activity from the module into the presenter, and the module's Context
 * into the adapter. inject() applies the result to one activity. Activity and Context are cached
 * per component by ScopedProvider.
 */
package com.belteto.injector.component;

import android.content.Context;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.MineUserFragmentModule;
import com.belteto.injector.module.MineUserFragmentModule_GetContextFactory;
import com.belteto.injector.module.MineUserFragmentModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.MineUserPresenter;
import com.belteto.mvp.presenter.MineUserPresenter_Factory;
import com.belteto.ui.activity.MineUserActivity;
import com.belteto.ui.activity.MineUserActivity_MembersInjector;
import com.belteto.ui.adapters.MineUserAdapter;
import com.belteto.ui.adapters.MineUserAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMineUserComponent implements MineUserComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<Context> getContextProvider;

  private Provider<MineUserActivity> provideMainActivityProvider;

  private MembersInjector<MineUserActivity> mineUserActivityMembersInjector;

  private Provider<MineUserPresenter> mineUserPresenterProvider;

  private Provider<MineUserAdapter> mineUserAdapterProvider;

  /**
   * The assert does nothing unless assertions are enabled; build() is the only caller and always
   * passes itself.
   */
  private DaggerMineUserComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Line order is dependency order: each provider is passed by reference into the next create(),
   * so it has to exist first.
   */
  private void initialize(final Builder builder) {

    // Delegates to the APPComponent on each get(); a null return throws NullPointerException
    // instead of reaching the presenter.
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

    this.provideMainActivityProvider =
        ScopedProvider.create(
            MineUserFragmentModule_ProvideMainActivityFactory.create(
                builder.mineUserFragmentModule));

    this.mineUserPresenterProvider =
        MineUserPresenter_Factory.create(
            MembersInjectors.<MineUserPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    // Cached per component, so repeated get() calls from the adapter factory return the same
    // Context object.
    this.getContextProvider =
        ScopedProvider.create(
            MineUserFragmentModule_GetContextFactory.create(builder.mineUserFragmentModule));

    this.mineUserAdapterProvider =
        MineUserAdapter_Factory.create(
            MembersInjectors.<MineUserAdapter>noOp(), getContextProvider);

    // Combines the presenter and adapter providers; noOp() means no superclass fields are
    // injected.
    this.mineUserActivityMembersInjector =
        MineUserActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            mineUserPresenterProvider,
            mineUserAdapterProvider);
  }

  /**
   * Asks the presenter and adapter providers anew on each call; callers pass the activity to be
   * filled.
   */
  @Override
  public void inject(MineUserActivity mineUserActivity) {
    mineUserActivityMembersInjector.injectMembers(mineUserActivity);
  }

  public static final class Builder {
    private MineUserFragmentModule mineUserFragmentModule;

    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing input. The module is checked before the
     * APPComponent, so with both absent the module message appears.
     */
    public MineUserComponent build() {
      if (mineUserFragmentModule == null) {
        throw new IllegalStateException("mineUserFragmentModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerMineUserComponent(this);
    }

    /**
     * Null fails here with NullPointerException; a non-null value overwrites any earlier one.
     */
    public Builder mineUserFragmentModule(MineUserFragmentModule mineUserFragmentModule) {
      if (mineUserFragmentModule == null) {
        throw new NullPointerException("mineUserFragmentModule");
      }
      this.mineUserFragmentModule = mineUserFragmentModule;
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
