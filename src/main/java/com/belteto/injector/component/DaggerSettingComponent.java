/*
 * Provides SettingActivity with its SettingPresenter. The Builder gathers a SettingActivityModule
 * and the parent APPComponent and refuses to build without both. initialize() creates a RemoteAPI
 * bridge that asks the APPComponent on every request and a ScopedProvider that caches the module's
 * activity once per component. It then feeds both into an unscoped presenter factory. inject()
 * applies the activity's members injector, which draws from that presenter factory.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.SettingActivityModule;
import com.belteto.injector.module.SettingActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.SettingPresenter;
import com.belteto.mvp.presenter.SettingPresenter_Factory;
import com.belteto.ui.activity.SettingActivity;
import com.belteto.ui.activity.SettingActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSettingComponent implements SettingComponent {

    private MembersInjector<SettingActivity> settingActivityMembersInjector;
    private Provider<RemoteAPI> getRemoteAPIProvider;
    private Provider<SettingActivity> provideMainActivityProvider;
    private Provider<SettingPresenter> settingPresenterProvider;

    private DaggerSettingComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Not cached: every get() goes back to getRemoteAPI(), and a null answer throws
        // NullPointerException instead of reaching the presenter.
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
        // The module is read here and only here, so replacing it on the Builder after build() has
        // no effect on this component.
        this.provideMainActivityProvider = ScopedProvider.create(SettingActivityModule_ProvideMainActivityFactory.create(builder.settingActivityModule));
        // Relies on both fields above already holding providers; if the order were swapped, the
        // factory would keep null and fail when a presenter is requested.
        this.settingPresenterProvider = SettingPresenter_Factory.create(MembersInjectors.<SettingPresenter>noOp(), getRemoteAPIProvider, provideMainActivityProvider);
        this.settingActivityMembersInjector = SettingActivity_MembersInjector.create(MembersInjectors.noOp(), settingPresenterProvider);
    }

    @Override
    public void inject(SettingActivity activity) {
        // Valid only on a component returned by build(). Each call obtains a presenter through the
        // unscoped factory.
        settingActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private SettingActivityModule settingActivityModule;
        private APPComponent aPPComponent;

        private Builder() {
        }

        /**
         * Missing inputs are reported in a fixed order, module first and then APPComponent.
         */
        public SettingComponent build() {
            if (settingActivityModule == null) {
                throw new IllegalStateException("settingActivityModule must be set");
            }
            if (aPPComponent == null) {
                throw new IllegalStateException("aPPComponent must be set");
            }
            return new DaggerSettingComponent(this);
        }

        /**
         * Returns the same Builder so calls can be chained. A null argument fails here instead of
         * at build().
         */
        public Builder settingActivityModule(SettingActivityModule settingActivityModule) {
            if (settingActivityModule == null) {
                throw new NullPointerException("settingActivityModule");
            }
            this.settingActivityModule = settingActivityModule;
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
