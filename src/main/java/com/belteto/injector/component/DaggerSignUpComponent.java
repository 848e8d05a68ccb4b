/*
 * Injects SignUpActivity with a SignUpPresenter built from the parent component's RemoteAPI and a
 * SignUpActivityModule. The Builder must receive both the module and an APPComponent before
 * build() returns a component. The constructor runs initialize(), which wires three providers in
 * dependency order: a per-call RemoteAPI bridge, a ScopedProvider caching the module's activity,
 * and an unscoped presenter factory over the two. inject() then fills the activity's members from
 * that factory.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.SignUpActivityModule;
import com.belteto.injector.module.SignUpActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.SignUpPresenter;
import com.belteto.mvp.presenter.SignUpPresenter_Factory;
import com.belteto.ui.activity.SignUpActivity;
import com.belteto.ui.activity.SignUpActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSignUpComponent implements SignUpComponent {

    private MembersInjector<SignUpActivity> signUpActivityMembersInjector;
    private Provider<RemoteAPI> getRemoteAPIProvider;
    private Provider<SignUpActivity> provideMainActivityProvider;
    private Provider<SignUpPresenter> signUpPresenterProvider;

    private DaggerSignUpComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Keeps its own reference to the APPComponent taken at initialization. Each get()
        // re-queries getRemoteAPI() and converts a null return into a NullPointerException.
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
        // Wrapping in ScopedProvider means the module is asked once and that single activity is
        // shared by every presenter this component builds.
        this.provideMainActivityProvider = ScopedProvider.create(SignUpActivityModule_ProvideMainActivityFactory.create(builder.signUpActivityModule));
        // Must come after the two providers it receives, since create captures their current
        // values.
        this.signUpPresenterProvider = SignUpPresenter_Factory.create(MembersInjectors.<SignUpPresenter>noOp(), getRemoteAPIProvider, provideMainActivityProvider);
        this.signUpActivityMembersInjector = SignUpActivity_MembersInjector.create(MembersInjectors.noOp(), signUpPresenterProvider);
    }

    @Override
    public void inject(SignUpActivity activity) {
        // Each call draws a presenter from the unscoped factory, so injecting twice does not reuse
        // the earlier presenter through this component.
        signUpActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private SignUpActivityModule signUpActivityModule;
        private APPComponent aPPComponent;

        private Builder() {
        }

        /**
         * Validates the module before the APPComponent; if both are missing, the exception
         * mentions signUpActivityModule.
         */
        public SignUpComponent build() {
            if (signUpActivityModule == null) {
                throw new IllegalStateException("signUpActivityModule must be set");
            }
            if (aPPComponent == null) {
                throw new IllegalStateException("aPPComponent must be set");
            }
            return new DaggerSignUpComponent(this);
        }

        public Builder signUpActivityModule(SignUpActivityModule signUpActivityModule) {
            if (signUpActivityModule == null) {
                throw new NullPointerException("signUpActivityModule");
            }
            this.signUpActivityModule = signUpActivityModule;
            return this;
        }

        /**
         * Rejects null immediately, so an APPComponent that was set can never be null when build()
         * checks it.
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
