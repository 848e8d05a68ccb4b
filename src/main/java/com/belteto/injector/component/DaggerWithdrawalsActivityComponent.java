/*
 * Wires a WithdrawalsActivity, which needs both a presenter and a PopEnterPassword. The Builder
 * takes a WithdrawalsActivityModule and an APPComponent. initialize builds a RemoteAPI provider
 * from the APPComponent and two cached providers from the same module, one for the activity and
 * one for an Activity. The presenter factory uses the RemoteAPI and activity providers. The
 * PopEnterPassword factory uses the Activity provider and the presenter provider, and the members
 * injector that inject runs takes both the presenter and PopEnterPassword providers.
 */
package com.belteto.injector.component;

import android.app.Activity;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.WithdrawalsActivityModule;
import com.belteto.injector.module.WithdrawalsActivityModule_GetActivityFactory;
import com.belteto.injector.module.WithdrawalsActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.WithdrawalsPresenter;
import com.belteto.mvp.presenter.WithdrawalsPresenter_Factory;
import com.belteto.ui.activity.WithdrawalsActivity;
import com.belteto.ui.activity.WithdrawalsActivity_MembersInjector;
import com.belteto.ui.popwindow.PopEnterPassword;
import com.belteto.ui.popwindow.PopEnterPassword_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerWithdrawalsActivityComponent implements WithdrawalsActivityComponent {
    /**
     * Calls through to the APPComponent on each get without storing the result.
     */
    private Provider<RemoteAPI> getRemoteAPIProvider;

    private Provider<WithdrawalsActivity> provideMainActivityProvider;

    private Provider<WithdrawalsPresenter> withdrawalsPresenterProvider;

    private MembersInjector<WithdrawalsActivity> withdrawalsActivityMembersInjector;

    /**
     * Cached separately from the activity provider, even though both come from the same module.
     */
    private Provider<Activity> getActivityProvider;

    private Provider<PopEnterPassword> popEnterPasswordProvider;

    private DaggerWithdrawalsActivityComponent(Builder builder) {
        // Checked only with Java assertions on; otherwise a null builder fails with a
        // NullPointerException in initialize.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each factory receives provider fields as they stand, so getActivityProvider and the
     * presenter provider must be assigned before the PopEnterPassword factory. The members
     * injector must come last.
     */
    private void initialize(final Builder builder) {

        this.getRemoteAPIProvider = new Factory<RemoteAPI>() {
            // Captured when this factory is created.
            private final APPComponent aPPComponent = builder.aPPComponent;

            @Override
            public RemoteAPI get() {
                RemoteAPI provided = aPPComponent.getRemoteAPI();
                // A null RemoteAPI causes a NullPointerException here.
                if (provided == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.provideMainActivityProvider =
                ScopedProvider.create(
                        WithdrawalsActivityModule_ProvideMainActivityFactory.create(
                                builder.withdrawalsActivityModule));

        // No ScopedProvider, so this component caches no presenter; the members injector and the
        // PopEnterPassword factory both draw from this same provider.
        this.withdrawalsPresenterProvider =
                WithdrawalsPresenter_Factory.create(
                        MembersInjectors.<WithdrawalsPresenter>noOp(),
                        getRemoteAPIProvider,
                        provideMainActivityProvider);

        this.getActivityProvider =
                ScopedProvider.create(
                        WithdrawalsActivityModule_GetActivityFactory.create(builder.withdrawalsActivityModule));

        // Unscoped, so this component holds no PopEnterPassword of its own.
        this.popEnterPasswordProvider =
                PopEnterPassword_Factory.create(
                        MembersInjectors.<PopEnterPassword>noOp(),
                        getActivityProvider,
                        withdrawalsPresenterProvider);

        // Receives the presenter and PopEnterPassword providers in that argument order.
        this.withdrawalsActivityMembersInjector =
                WithdrawalsActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        withdrawalsPresenterProvider,
                        popEnterPasswordProvider);
    }

    /**
     * Fills the activity's presenter and PopEnterPassword members.
     */
    @Override
    public void inject(WithdrawalsActivity mWithdrawalsActivity) {
        withdrawalsActivityMembersInjector.injectMembers(mWithdrawalsActivity);
    }

    public static final class Builder {
        private WithdrawalsActivityModule withdrawalsActivityModule;

        private APPComponent aPPComponent;

        private Builder() {
        }

        public WithdrawalsActivityComponent build() {
            // The module is checked first, then the APPComponent, each throwing
            // IllegalStateException if unset.
            if (withdrawalsActivityModule == null) {
                throw new IllegalStateException("withdrawalsActivityModule must be set");
            }
            if (aPPComponent == null) {
                throw new IllegalStateException("aPPComponent must be set");
            }
            return new DaggerWithdrawalsActivityComponent(this);
        }

        public Builder withdrawalsActivityModule(
                WithdrawalsActivityModule withdrawalsActivityModule) {
            // Throws before assignment, keeping any module set earlier.
            if (withdrawalsActivityModule == null) {
                throw new NullPointerException("withdrawalsActivityModule");
            }
            this.withdrawalsActivityModule = withdrawalsActivityModule;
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
