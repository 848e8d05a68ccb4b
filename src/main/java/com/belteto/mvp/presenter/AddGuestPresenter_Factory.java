/*
 * Dagger factory: each get() builds a new AddGuestPresenter from the two providers, then runs the
 * members injector on it. Injected fields are therefore set only after the constructor has already
 * attached the view.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.AddGuestActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddGuestPresenter_Factory implements Factory<AddGuestPresenter> {

    private final MembersInjector<AddGuestPresenter> membersInjector;
    private final Provider<RemoteAPI> remoteAPIProdiver; //继承自父类的变量
    private final Provider<AddGuestActivity> mAddGuestActivityProvider;

    public AddGuestPresenter_Factory(MembersInjector<AddGuestPresenter> membersInjector,
                                           Provider<RemoteAPI> remoteAPIProdiver, Provider<AddGuestActivity> mAddGuestActivityProvider){
        // These asserts run only when the JVM enables assertions; otherwise a null provider fails
        // later, inside get().
        assert  membersInjector != null;
        this.membersInjector = membersInjector;
        assert remoteAPIProdiver != null;
        this.remoteAPIProdiver = remoteAPIProdiver;
        assert mAddGuestActivityProvider != null;
        this.mAddGuestActivityProvider=mAddGuestActivityProvider;

    }

    @Override
    public AddGuestPresenter get() {
        AddGuestPresenter instance = new AddGuestPresenter(remoteAPIProdiver.get(), mAddGuestActivityProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that wraps the three arguments in a new factory without calling any
     * provider.
     */
    public static Factory<AddGuestPresenter> create(MembersInjector<AddGuestPresenter> membersInjector,
                                               Provider<RemoteAPI> remoteAPIProdiver, Provider<AddGuestActivity> mAddGuestActivityProvider){
        return new AddGuestPresenter_Factory(membersInjector,remoteAPIProdiver,mAddGuestActivityProvider);
    }
}
