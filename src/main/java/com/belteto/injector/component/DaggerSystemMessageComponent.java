/*
 * Supplies a SystemMessageListActivity with its injected members. The Builder must receive a
 * SystemMessageActivityModule and an APPComponent before build succeeds. initialize turns the
 * APPComponent into a RemoteAPI provider and the module into a cached provider of the activity,
 * then passes both to the SystemMessagePresenter factory. The presenter provider feeds the members
 * injector used by inject.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.SystemMessageActivityModule;
import com.belteto.injector.module.SystemMessageActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.SystemMessagePresenter;
import com.belteto.mvp.presenter.SystemMessagePresenter_Factory;
import com.belteto.ui.activity.SystemMessageListActivity;
import com.belteto.ui.activity.SystemMessageListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSystemMessageComponent implements SystemMessageComponent {
    /**
     * Delegates to the APPComponent each time get is called.
     */
    private Provider<RemoteAPI> getRemoteAPIProvider;

    /**
     * Wrapped in ScopedProvider, so one activity object is shared by every presenter this
     * component builds.
     */
    private Provider<SystemMessageListActivity> provideMainActivityProvider;

    private Provider<SystemMessagePresenter> systemMessagePresenterProvider;

    private MembersInjector<SystemMessageListActivity> systemMessageListActivityMembersInjector;

    private DaggerSystemMessageComponent(Builder builder) {
        // Only active when Java assertions are on; with them off, a null builder leads to a
        // NullPointerException in initialize.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order is significant: each create call receives the current field value, and a provider not
     * yet assigned is null at that point.
     */
    private void initialize(final Builder builder) {

        this.getRemoteAPIProvider = new Factory<RemoteAPI>() {
            // Fixed at factory creation, so the builder's later state does not matter.
            private final APPComponent aPPComponent = builder.aPPComponent;

            @Override
            public RemoteAPI get() {
                RemoteAPI provided = aPPComponent.getRemoteAPI();
                // Turns a null RemoteAPI into an immediate NullPointerException with a message.
                if (provided == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.provideMainActivityProvider =
                ScopedProvider.create(
                        SystemMessageActivityModule_ProvideMainActivityFactory.create(
                                builder.systemMessageActivityModule));

        // Unscoped here, so this component keeps no presenter instance.
        this.systemMessagePresenterProvider =
                SystemMessagePresenter_Factory.create(
                        MembersInjectors.<SystemMessagePresenter>noOp(),
                        getRemoteAPIProvider,
                        provideMainActivityProvider);

        this.systemMessageListActivityMembersInjector =
                SystemMessageListActivity_MembersInjector.create(
                        MembersInjectors.noOp(), systemMessagePresenterProvider);
    }

    /**
     * Sets the list activity's injected members; the argument is not checked for null here.
     */
    @Override
    public void inject(SystemMessageListActivity _mSystemMessageListActivity) {
        systemMessageListActivityMembersInjector.injectMembers(_mSystemMessageListActivity);
    }

    public static final class Builder {
        private SystemMessageActivityModule systemMessageActivityModule;

        private APPComponent aPPComponent;

        private Builder() {
        }

        public SystemMessageComponent build() {
            // Missing inputs fail here with IllegalStateException, the module being checked first.
            if (systemMessageActivityModule == null) {
                throw new IllegalStateException("systemMessageActivityModule must be set");
            }
            if (aPPComponent == null) {
                throw new IllegalStateException("aPPComponent must be set");
            }
            // Every call creates an independent component over the same module and APPComponent.
            return new DaggerSystemMessageComponent(this);
        }

        public Builder systemMessageActivityModule(
                SystemMessageActivityModule systemMessageActivityModule) {
            // Throws before assignment, so a previously set module survives a null argument.
            if (systemMessageActivityModule == null) {
                throw new NullPointerException("systemMessageActivityModule");
            }
            this.systemMessageActivityModule = systemMessageActivityModule;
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
