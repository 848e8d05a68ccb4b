/*
 * Builds what a WithdrawalsListFragment receives by injection: a list adapter and a presenter. The
 * Builder supplies a WithdrawalsListFragmentModule and an APPComponent. initialize first derives a
 * cached Context from the module and feeds it to the adapter factory. It then builds a RemoteAPI
 * provider from the APPComponent and a cached provider of the fragment, and combines them in the
 * presenter factory. The adapter and presenter providers together back the members injector that
 * inject runs on a fragment.
 */
package com.belteto.injector.component;

import android.content.Context;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.WithdrawalsListFragmentModule;
import com.belteto.injector.module.WithdrawalsListFragmentModule_GetContextFactory;
import com.belteto.injector.module.WithdrawalsListFragmentModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.WithdrawalsListPresenter;
import com.belteto.mvp.presenter.WithdrawalsListPresenter_Factory;
import com.belteto.ui.adapters.WithdrawalsListViewAdapter;
import com.belteto.ui.adapters.WithdrawalsListViewAdapter_Factory;
import com.belteto.ui.fragment.WithdrawalsListFragment;
import com.belteto.ui.fragment.WithdrawalsListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerWithdrawalsListFragmentComponent implements WithdrawalsListFragmentComponent {
    /**
     * Cached after the first get, so every adapter built here sees the same Context.
     */
    private Provider<Context> getContextProvider;

    private Provider<WithdrawalsListViewAdapter> withdrawalsListViewAdapterProvider;

    private Provider<RemoteAPI> getRemoteAPIProvider;

    /**
     * Despite its name, this provider yields the WithdrawalsListFragment, taken from the module
     * and then cached.
     */
    private Provider<WithdrawalsListFragment> provideMainActivityProvider;

    private Provider<WithdrawalsListPresenter> withdrawalsListPresenterProvider;

    private MembersInjector<WithdrawalsListFragment> withdrawalsListFragmentMembersInjector;

    private DaggerWithdrawalsListFragmentComponent(Builder builder) {
        // Active only when assertions are enabled; otherwise a null builder fails in initialize
        // with a NullPointerException.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Context comes first because the adapter factory takes getContextProvider's value at
     * creation; the presenter step must likewise follow both of its inputs.
     */
    private void initialize(final Builder builder) {

        this.getContextProvider =
                ScopedProvider.create(
                        WithdrawalsListFragmentModule_GetContextFactory.create(
                                builder.withdrawalsListFragmentModule));

        // The adapter factory depends only on Context, not on RemoteAPI or the fragment.
        this.withdrawalsListViewAdapterProvider =
                WithdrawalsListViewAdapter_Factory.create(
                        MembersInjectors.<WithdrawalsListViewAdapter>noOp(), getContextProvider);

        this.getRemoteAPIProvider = new Factory<RemoteAPI>() {
            // Read from the builder once, when this factory is constructed.
            private final APPComponent aPPComponent = builder.aPPComponent;

            @Override
            public RemoteAPI get() {
                RemoteAPI provided = aPPComponent.getRemoteAPI();
                // Rejects a null RemoteAPI before it can reach the presenter.
                if (provided == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.provideMainActivityProvider =
                ScopedProvider.create(
                        WithdrawalsListFragmentModule_ProvideMainActivityFactory.create(
                                builder.withdrawalsListFragmentModule));

        // Unscoped, so this component does not keep a presenter.
        this.withdrawalsListPresenterProvider =
                WithdrawalsListPresenter_Factory.create(
                        MembersInjectors.<WithdrawalsListPresenter>noOp(),
                        getRemoteAPIProvider,
                        provideMainActivityProvider);

        // Takes the adapter provider first and the presenter provider second.
        this.withdrawalsListFragmentMembersInjector =
                WithdrawalsListFragment_MembersInjector.create(
                        MembersInjectors.noOp(),
                        withdrawalsListViewAdapterProvider,
                        withdrawalsListPresenterProvider);
    }

    /**
     * Fills the fragment's adapter and presenter members.
     */
    @Override
    public void inject(WithdrawalsListFragment _mWithdrawalsListFragment) {
        withdrawalsListFragmentMembersInjector.injectMembers(_mWithdrawalsListFragment);
    }

    public static final class Builder {
        private WithdrawalsListFragmentModule withdrawalsListFragmentModule;

        private APPComponent aPPComponent;

        private Builder() {
        }

        public WithdrawalsListFragmentComponent build() {
            // Both inputs are required; the module is checked before the APPComponent.
            if (withdrawalsListFragmentModule == null) {
                throw new IllegalStateException("withdrawalsListFragmentModule must be set");
            }
            if (aPPComponent == null) {
                throw new IllegalStateException("aPPComponent must be set");
            }
            // Each call yields a fresh component sharing the builder's module and APPComponent.
            return new DaggerWithdrawalsListFragmentComponent(this);
        }

        public Builder withdrawalsListFragmentModule(
                WithdrawalsListFragmentModule withdrawalsListFragmentModule) {
            // A null module throws before any assignment.
            if (withdrawalsListFragmentModule == null) {
                throw new NullPointerException("withdrawalsListFragmentModule");
            }
            this.withdrawalsListFragmentModule = withdrawalsListFragmentModule;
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
