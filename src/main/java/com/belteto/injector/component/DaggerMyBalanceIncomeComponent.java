/*
 * Wires MyBalanceIncomeFragment to a presenter and an adapter using a
 * MyBalanceIncomeActivityModule and an APPComponent. The Builder checks that both are present.
 * initialize() connects the RemoteAPI and the module's fragment to the presenter, and the module's
 * Context, through getCOntextProvider, to the adapter. inject() fills a given fragment. The
 * fragment and Context providers cache their first value for the component's lifetime through
 * ScopedProvider.
 */
package com.belteto.injector.component;

import android.content.Context;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.MyBalanceIncomeActivityModule;
import com.belteto.injector.module.MyBalanceIncomeActivityModule_GetCOntextFactory;
import com.belteto.injector.module.MyBalanceIncomeActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.MyBalanceIncomePresenter;
import com.belteto.mvp.presenter.MyBalanceIncomePresenter_Factory;
import com.belteto.ui.adapters.MyBalanceIncomeAdapter;
import com.belteto.ui.adapters.MyBalanceIncomeAdapter_Factory;
import com.belteto.ui.fragment.MyBalanceIncomeFragment;
import com.belteto.ui.fragment.MyBalanceIncomeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMyBalanceIncomeComponent implements MyBalanceIncomeComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<MyBalanceIncomeFragment> provideMainActivityProvider;

  private MembersInjector<MyBalanceIncomeFragment> myBalanceIncomeFragmentMembersInjector;

  private Provider<MyBalanceIncomePresenter> myBalanceIncomePresenterProvider;

  private Provider<Context> getCOntextProvider;

  private Provider<MyBalanceIncomeAdapter> myBalanceIncomeAdapterProvider;

  /**
   * Private so construction always passes through build()'s checks; the assert only fires with
   * assertions enabled.
   */
  private DaggerMyBalanceIncomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is required because create() keeps whichever provider object it is handed. RemoteAPI and
   * fragment come before the presenter, Context before the adapter, and all of them before the
   * members injector.
   */
  private void initialize(final Builder builder) {

    // Anonymous Factory that captures the builder's APPComponent once and queries it on every
    // get(); null becomes NullPointerException.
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

    // Scoped: the module is asked for the fragment once per component, and the presenter's
    // provider then sees that same fragment on every get().
    this.provideMainActivityProvider =
        ScopedProvider.create(
            MyBalanceIncomeActivityModule_ProvideMainActivityFactory.create(
                builder.myBalanceIncomeActivityModule));

    this.myBalanceIncomePresenterProvider =
        MyBalanceIncomePresenter_Factory.create(
            MembersInjectors.<MyBalanceIncomePresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    this.getCOntextProvider =
        ScopedProvider.create(
            MyBalanceIncomeActivityModule_GetCOntextFactory.create(
                builder.myBalanceIncomeActivityModule));

    // Not scoped here, so nothing in this component caches the adapter between get() calls.
    this.myBalanceIncomeAdapterProvider =
        MyBalanceIncomeAdapter_Factory.create(
            MembersInjectors.<MyBalanceIncomeAdapter>noOp(), getCOntextProvider);

    this.myBalanceIncomeFragmentMembersInjector =
        MyBalanceIncomeFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            myBalanceIncomePresenterProvider,
            myBalanceIncomeAdapterProvider);
  }

  /**
   * Each call re-reads the presenter and adapter providers, while fragment and Context stay
   * cached.
   */
  @Override
  public void inject(MyBalanceIncomeFragment myBalanceIncomeFragment) {
    myBalanceIncomeFragmentMembersInjector.injectMembers(myBalanceIncomeFragment);
  }

  public static final class Builder {
    private MyBalanceIncomeActivityModule myBalanceIncomeActivityModule;

    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Both inputs are required, and a missing module is reported before a missing APPComponent.
     * Each call returns a new component with separate caches.
     */
    public MyBalanceIncomeComponent build() {
      if (myBalanceIncomeActivityModule == null) {
        throw new IllegalStateException("myBalanceIncomeActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerMyBalanceIncomeComponent(this);
    }

    /**
     * Null is rejected eagerly, so build() only has to test for fields never set.
     */
    public Builder myBalanceIncomeActivityModule(
        MyBalanceIncomeActivityModule myBalanceIncomeActivityModule) {
      if (myBalanceIncomeActivityModule == null) {
        throw new NullPointerException("myBalanceIncomeActivityModule");
      }
      this.myBalanceIncomeActivityModule = myBalanceIncomeActivityModule;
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
