/*
 * Dagger injector for AddGuestActivity: injectMembers first runs the BaseActivity injector on the
 * instance, then sets addGuestPresenter from the provider. A null instance throws
 * NullPointerException, and create is a static factory taking the same arguments as the
 * constructor.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.AddGuestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddGuestActivity_MembersInjector implements MembersInjector<AddGuestActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<AddGuestPresenter> addGuestPresenterProvider;

    public AddGuestActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<AddGuestPresenter> addGuestPresenterProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null argument
        // is stored and surfaces at injection time.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert addGuestPresenterProvider != null;
        this.addGuestPresenterProvider = addGuestPresenterProvider;
    }

    @Override
    public void injectMembers(AddGuestActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.supertypeInjector.injectMembers(instance);
            // get() is called on each injection, so whether each activity receives a new presenter
            // depends on how the provider is scoped.
            instance.addGuestPresenter = this.addGuestPresenterProvider.get();
        }
    }

    public static MembersInjector<AddGuestActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<AddGuestPresenter> addGuestPresenterProvider) {
        return new AddGuestActivity_MembersInjector(supertypeInjector, addGuestPresenterProvider);
    }
}
