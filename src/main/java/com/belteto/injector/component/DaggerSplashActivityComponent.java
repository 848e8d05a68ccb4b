/*
 * Wires the dependencies of a SplashActivity from a SplashActivityModule and an APPComponent, both
 * supplied through the Builder. In initialize, a RemoteAPI provider backed by the APPComponent and
 * a cached activity provider backed by the module are combined into a SplashPresenter factory.
 * That factory's provider is handed to the members injector, which inject applies to a given
 * activity.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.SplashActivityModule;
import com.belteto.injector.module.SplashActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.SplashPresenter;
import com.belteto.mvp.presenter.SplashPresenter_Factory;
import com.belteto.ui.activity.SplashActivity;
import com.belteto.ui.activity.SplashActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSplashActivityComponent implements SplashActivityComponent {
    /**
     * Every get goes back to APPComponent.getRemoteAPI; nothing is stored here.
     */
    private Provider<RemoteAPI> getRemoteAPIProvider;

    private Provider<SplashActivity> provideMainActivityProvider;

    private Provider<SplashPresenter> splashPresenterProvider;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private DaggerSplashActivityComponent(Builder builder) {
        // Enforced only with assertions enabled; otherwise a null builder surfaces as a
        // NullPointerException inside initialize.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are captured by value as each factory is created, so an input must be assigned
     * before the factory that takes it.
     */
    private void initialize(final Builder builder) {

        this.getRemoteAPIProvider = new Factory<RemoteAPI>() {
            // Captured when the factory is built, not at each get.
            private final APPComponent aPPComponent = builder.aPPComponent;

            @Override
            public RemoteAPI get() {
                RemoteAPI provided = aPPComponent.getRemoteAPI();
                // Rejects a null RemoteAPI from the APPComponent with a NullPointerException.
                if (provided == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // The first get runs the module's factory, and later gets return that same activity.
        this.provideMainActivityProvider =
                ScopedProvider.create(
                        SplashActivityModule_ProvideMainActivityFactory.create(builder.splashActivityModule));

        // No ScopedProvider here, so the component does no presenter caching of its own.
        this.splashPresenterProvider =
                SplashPresenter_Factory.create(
                        MembersInjectors.<SplashPresenter>noOp(),
                        getRemoteAPIProvider,
                        provideMainActivityProvider);

        this.splashActivityMembersInjector =
                SplashActivity_MembersInjector.create(
                        MembersInjectors.noOp(), splashPresenterProvider);
    }

    /**
     * Injects the splash activity's members using the presenter provider.
     */
    @Override
    public void inject(SplashActivity _splashActivity) {
        splashActivityMembersInjector.injectMembers(_splashActivity);
    }

    public static final class Builder {
        private SplashActivityModule splashActivityModule;

        private APPComponent aPPComponent;

        private Builder() {
        }

        public SplashActivityComponent build() {
            // Both required inputs are checked, the module first, before a component is made.
            if (splashActivityModule == null) {
                throw new IllegalStateException("splashActivityModule must be set");
            }
            if (aPPComponent == null) {
                throw new IllegalStateException("aPPComponent must be set");
            }
            return new DaggerSplashActivityComponent(this);
        }

        public Builder splashActivityModule(SplashActivityModule splashActivityModule) {
            // A null argument throws at once, before any field changes.
            if (splashActivityModule == null) {
                throw new NullPointerException("splashActivityModule");
            }
            this.splashActivityModule = splashActivityModule;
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
