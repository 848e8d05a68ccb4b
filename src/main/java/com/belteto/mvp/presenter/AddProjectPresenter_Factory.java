/*
 * Dagger factory: each get() constructs a new AddProjectPresenter from the RemoteAPI and activity
 * providers, then applies the members injector. Any injected fields are therefore not yet set
 * while the constructor attaches the view.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.AddProjectActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProjectPresenter_Factory implements Factory<AddProjectPresenter> {

    private final MembersInjector<AddProjectPresenter> membersInjector;
    private final Provider<RemoteAPI> remoteAPIProdiver; //继承自父类的变量
    private final Provider<AddProjectActivity> mAddProjectActivityProvider;

    public AddProjectPresenter_Factory(MembersInjector<AddProjectPresenter> membersInjector,
                                           Provider<RemoteAPI> remoteAPIProdiver, Provider<AddProjectActivity> mAddProjectActivityProvider){
        // These asserts take effect only when assertions are enabled; without them a null provider
        // surfaces as a failure in get().
        assert  membersInjector != null;
        this.membersInjector = membersInjector;
        assert remoteAPIProdiver != null;
        this.remoteAPIProdiver = remoteAPIProdiver;
        assert mAddProjectActivityProvider != null;
        this.mAddProjectActivityProvider=mAddProjectActivityProvider;

    }

    /**
     * Returns a new presenter on every call; nothing is cached in this factory.
     */
    @Override
    public AddProjectPresenter get() {
        AddProjectPresenter instance = new AddProjectPresenter(remoteAPIProdiver.get(), mAddProjectActivityProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that only stores the three arguments in a new factory.
     */
    public static Factory<AddProjectPresenter> create(MembersInjector<AddProjectPresenter> membersInjector,
                                               Provider<RemoteAPI> remoteAPIProdiver, Provider<AddProjectActivity> mAddProjectActivityProvider){
        return new AddProjectPresenter_Factory(membersInjector,remoteAPIProdiver,mAddProjectActivityProvider);
    }
}
