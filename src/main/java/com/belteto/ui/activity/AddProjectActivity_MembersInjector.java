/*
 * Dagger injector for AddProjectActivity: injectMembers runs the BaseActivity injector on the
 * instance before setting addProjectPresenter from its provider. A null instance throws
 * NullPointerException, and create is a static factory with the constructor's arguments.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.AddProjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddProjectActivity_MembersInjector implements MembersInjector<AddProjectActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<AddProjectPresenter> addProjectPresenterProvider;

    public AddProjectActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<AddProjectPresenter> addProjectPresenterProvider) {
        // Checked only with Java assertions enabled; without them a null argument is stored and
        // fails on the first injection.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert addProjectPresenterProvider != null;
        this.addProjectPresenterProvider = addProjectPresenterProvider;
    }

    @Override
    public void injectMembers(AddProjectActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.supertypeInjector.injectMembers(instance);
            // The provider is asked again for each injected activity, so its scope decides whether
            // presenters are shared.
            instance.addProjectPresenter = this.addProjectPresenterProvider.get();
        }
    }

    public static MembersInjector<AddProjectActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<AddProjectPresenter> addProjectPresenterProvider) {
        return new AddProjectActivity_MembersInjector(supertypeInjector, addProjectPresenterProvider);
    }
}
