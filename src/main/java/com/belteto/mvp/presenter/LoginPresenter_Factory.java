/*
 * Builds LoginPresenter objects through Dagger's Factory interface. Each get() asks both providers
 * again, passes the API and activity to the presenter's constructor, then runs member injection on
 * that instance. The constructor has already attached the activity as the view, so injection works
 * on an attached presenter. Nothing is cached, so every get() returns a new presenter.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.LoginActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Description: loginPresenter_Factory
 */

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;

    private final Provider<RemoteAPI> remoteAPIProvider;

    private final Provider<LoginActivity> mLoginActivityProvider;

    public LoginPresenter_Factory(
            MembersInjector<LoginPresenter> membersInjector,
            Provider<RemoteAPI> remoteAPIProvider,
            Provider<LoginActivity> mLoginActivityProvider) {
        // These checks run only with Java assertions enabled; otherwise a null argument is stored
        // and fails with a NullPointerException at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert remoteAPIProvider != null;
        this.remoteAPIProvider = remoteAPIProvider;
        assert mLoginActivityProvider != null;
        this.mLoginActivityProvider = mLoginActivityProvider;
    }

    @Override
    public LoginPresenter get() {
        LoginPresenter instance =
        new LoginPresenter(remoteAPIProvider.get(), mLoginActivityProvider.get());
        // Runs after construction because injection needs an existing instance; the presenter is
        // returned only once it is fully populated.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> membersInjector,
            Provider<RemoteAPI> remoteAPIProvider,
            Provider<LoginActivity> mLoginActivityProvider) {
        return new LoginPresenter_Factory(membersInjector, remoteAPIProvider, mLoginActivityProvider);
    }
}
