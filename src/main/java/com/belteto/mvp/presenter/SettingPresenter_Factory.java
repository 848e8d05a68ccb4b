/*
 * Dagger factory for SettingPresenter. get() pulls a RemoteAPI and a SettingActivity from their
 * providers and calls the @Inject constructor. It then runs members injection on the new instance.
 * Each get() builds a new presenter, and create() is a static shorthand for the constructor.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.SettingActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
    private final MembersInjector<SettingPresenter> membersInjector;
    private final Provider<RemoteAPI> remoteAPIProvider;
    private final Provider<SettingActivity> mSettingActivityProvider;

    public SettingPresenter_Factory(MembersInjector<SettingPresenter> membersInjector, Provider<RemoteAPI> remoteAPIProvider, Provider<SettingActivity> mSettingActivityProvider) {
        // These null checks run only with JVM assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert remoteAPIProvider != null;
        this.remoteAPIProvider = remoteAPIProvider;
        assert mSettingActivityProvider != null;
        this.mSettingActivityProvider = mSettingActivityProvider;
    }

    @Override
    public SettingPresenter get() {
        SettingPresenter instance =
                new SettingPresenter(remoteAPIProvider.get(), mSettingActivityProvider.get());
        // Members are injected only after the constructor has attached the activity as the view.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SettingPresenter> create(MembersInjector<SettingPresenter> membersInjector, Provider<RemoteAPI> remoteAPIProvider, Provider<SettingActivity> mSettingActivityProvider) {
        return new SettingPresenter_Factory(membersInjector, remoteAPIProvider, mSettingActivityProvider);
    }
}
