/*
 * Builds the objects that a SingleChoseImageActivity receives by injection. The Builder collects a
 * SingleChoseImageActivityModule and an APPComponent, and initialize then wires the providers in
 * dependency order. RemoteAPI is fetched from the APPComponent, and the activity comes from the
 * module and is cached. Both feed the presenter factory, whose provider backs the members injector
 * that inject runs on the activity.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.SingleChoseImageActivityModule;
import com.belteto.injector.module.SingleChoseImageActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.SingleChoseImagePresenter;
import com.belteto.mvp.presenter.SingleChoseImagePresenter_Factory;
import com.belteto.ui.activity.SingleChoseImageActivity;
import com.belteto.ui.activity.SingleChoseImageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSingleChoseImageComponent implements SingleChoseImageComponent {
    /**
     * Asks the APPComponent on every get and keeps no value of its own.
     */
    private Provider<RemoteAPI> getRemoteAPIProvider;

    /**
     * Cached by ScopedProvider, so every presenter built by this component is given the same
     * activity object.
     */
    private Provider<SingleChoseImageActivity> provideMainActivityProvider;

    private Provider<SingleChoseImagePresenter> singleChoseImagePresenterProvider;

    private MembersInjector<SingleChoseImageActivity> singleChoseImageActivityMembersInjector;

    private DaggerSingleChoseImageComponent(Builder builder) {
        // This check runs only when Java assertions are enabled. Without them, a null builder
        // fails with a NullPointerException at the first field read in initialize.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is passed to the next factory as the field's value at that moment, so order
     * matters. Moving the presenter step above the lines that assign its inputs would hand it
     * null.
     */
    private void initialize(final Builder builder) {

        this.getRemoteAPIProvider = new Factory<RemoteAPI>() {
            // Read once, when the factory is created, so later builder calls cannot change which
            // APPComponent is used.
            private final APPComponent aPPComponent = builder.aPPComponent;

            @Override
            public RemoteAPI get() {
                RemoteAPI provided = aPPComponent.getRemoteAPI();
                // A null RemoteAPI is stopped here instead of reaching the presenter.
                if (provided == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.provideMainActivityProvider =
                ScopedProvider.create(
                        SingleChoseImageActivityModule_ProvideMainActivityFactory.create(
                                builder.singleChoseImageActivityModule));

        // Not wrapped in ScopedProvider, so this component adds no caching to presenters.
        this.singleChoseImagePresenterProvider =
                SingleChoseImagePresenter_Factory.create(
                        MembersInjectors.<SingleChoseImagePresenter>noOp(),
                        getRemoteAPIProvider,
                        provideMainActivityProvider);

        this.singleChoseImageActivityMembersInjector =
                SingleChoseImageActivity_MembersInjector.create(
                        MembersInjectors.noOp(), singleChoseImagePresenterProvider);
    }

    /**
     * Fills the given activity's injected members from the providers built in initialize; a second
     * call injects again.
     */
    @Override
    public void inject(SingleChoseImageActivity _mBillActivity) {
        singleChoseImageActivityMembersInjector.injectMembers(_mBillActivity);
    }

    public static final class Builder {
        private SingleChoseImageActivityModule singleChoseImageActivityModule;

        private APPComponent aPPComponent;

        private Builder() {
        }

        public SingleChoseImageComponent build() {
            // The module is checked first, so when both are missing the exception names the
            // module.
            if (singleChoseImageActivityModule == null) {
                throw new IllegalStateException("singleChoseImageActivityModule must be set");
            }
            if (aPPComponent == null) {
                throw new IllegalStateException("aPPComponent must be set");
            }
            // Each build call makes a separate component that shares this builder's module and
            // APPComponent.
            return new DaggerSingleChoseImageComponent(this);
        }

        public Builder singleChoseImageActivityModule(
                SingleChoseImageActivityModule singleChoseImageActivityModule) {
            // Throws before assigning, so a rejected null leaves any earlier module in place.
            if (singleChoseImageActivityModule == null) {
                throw new NullPointerException("singleChoseImageActivityModule");
            }
            this.singleChoseImageActivityModule = singleChoseImageActivityModule;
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
