/*
 * Builds MainPresenter objects through Dagger's Factory interface. Each get() pulls a RemoteAPI
 * and a MainActivity from their providers, constructs the presenter (which attaches that activity
 * as its view), then hands it to the members injector. The static create method only wraps the
 * constructor. No instance is kept, so each get() call yields a separate presenter.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.MainActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Description: MainPresenter_Factory
 */

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final MembersInjector<MainPresenter> membersInjector;

    private final Provider<RemoteAPI> remoteAPIProvider;

    private final Provider<MainActivity> _mMainActivityProvider;

    public MainPresenter_Factory(
            MembersInjector<MainPresenter> membersInjector,
            Provider<RemoteAPI> remoteAPIProvider,
            Provider<MainActivity> _mMainActivityProvider) {
        // Asserts are skipped unless the JVM runs with assertions on, so a null provider would
        // only surface later, inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert remoteAPIProvider != null;
        this.remoteAPIProvider = remoteAPIProvider;
        assert _mMainActivityProvider != null;
        this._mMainActivityProvider = _mMainActivityProvider;
    }

    @Override
    public MainPresenter get() {
        MainPresenter instance =
                new MainPresenter(remoteAPIProvider.get(), _mMainActivityProvider.get());
        // Member injection must follow the constructor call, since it fills fields on the
        // already-built object.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MainPresenter> create(
            MembersInjector<MainPresenter> membersInjector,
            Provider<RemoteAPI> remoteAPIProvider,
            Provider<MainActivity> _mMainActivityProvider) {
        return new MainPresenter_Factory(membersInjector, remoteAPIProvider, _mMainActivityProvider);
    }
}
