/*
 * Supplies SigningActivity with a SigningPresenter. The Builder takes a SigningActivityModule and
 * the parent APPComponent, and build() refuses to continue until both are present. initialize()
 * sets up a RemoteAPI bridge that consults the APPComponent on each request and a ScopedProvider
 * that caches the module's activity for this component. It then adds an unscoped presenter factory
 * that combines them. inject() runs the activity's members injector, which pulls from that
 * factory.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.SigningActivityModule;
import com.belteto.injector.module.SigningActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.SigningPresenter;
import com.belteto.mvp.presenter.SigningPresenter_Factory;
import com.belteto.ui.activity.SigningActivity;
import com.belteto.ui.activity.SigningActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSigningComponent implements SigningComponent {

    private MembersInjector<SigningActivity> signingActivityMembersInjector;
    private Provider<RemoteAPI> getRemoteAPIProvider;
    private Provider<SigningActivity> provideMainActivityProvider;
    private Provider<SigningPresenter> signingPresenterProvider;

    private DaggerSigningComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Each get() forwards to getRemoteAPI() with no caching and refuses a null value by
        // throwing NullPointerException.
        this.getRemoteAPIProvider = new Factory<RemoteAPI>() {
            private final APPComponent aPPComponent = builder.aPPComponent;

            @Override
            public RemoteAPI get() {
                RemoteAPI provided = aPPComponent.getRemoteAPI();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // The first activity the module returns is kept by ScopedProvider and reused for all
        // presenters created by this component.
        this.provideMainActivityProvider = ScopedProvider.create(SigningActivityModule_ProvideMainActivityFactory.create(builder.signingActivityModule));
        // Ordered after both providers above because the factory stores their values at creation;
        // placed earlier, it would capture null.
        this.signingPresenterProvider = SigningPresenter_Factory.create(MembersInjectors.<SigningPresenter>noOp(), getRemoteAPIProvider, provideMainActivityProvider);
        this.signingActivityMembersInjector = SigningActivity_MembersInjector.create(MembersInjectors.noOp(), signingPresenterProvider);
    }

    @Override
    public void inject(SigningActivity activity) {
        // Call only after build(). Every call obtains a presenter from the unscoped factory.
        signingActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private SigningActivityModule signingActivityModule;
        private APPComponent aPPComponent;

        private Builder() {
        }

        /**
         * Each successful call produces an independent component with its own cached activity. A
         * missing module is reported before a missing APPComponent.
         */
        public SigningComponent build() {
            if (signingActivityModule == null) {
                throw new IllegalStateException("signingActivityModule must be set");
            }
            if (aPPComponent == null) {
                throw new IllegalStateException("aPPComponent must be set");
            }
            return new DaggerSigningComponent(this);
        }

        /**
         * Null is refused immediately with NullPointerException; otherwise the same Builder is
         * returned for chaining.
         */
        public Builder signingActivityModule(SigningActivityModule signingActivityModule) {
            if (signingActivityModule == null) {
                throw new NullPointerException("signingActivityModule");
            }
            this.signingActivityModule = signingActivityModule;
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
