/*
 * Injects a MyEnsureActivity: BaseActivity's members first, then myEnsurePresenter from its
 * Provider. The constructor and create only store the two collaborators.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.MyEnsurePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyEnsureActivity_MembersInjector implements MembersInjector<MyEnsureActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<MyEnsurePresenter> myEnsurePresenterProvider;

    public MyEnsureActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<MyEnsurePresenter> myEnsurePresenterProvider) {
        // Checked only when Java assertions are enabled; otherwise null is stored and fails later,
        // when used.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert myEnsurePresenterProvider != null;
        this.myEnsurePresenterProvider = myEnsurePresenterProvider;
    }

    /**
     * A null instance throws NullPointerException. Base-class members are injected before the
     * presenter field.
     */
    public void injectMembers(MyEnsureActivity instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.supertypeInjector.injectMembers(instance);
            instance.myEnsurePresenter = (MyEnsurePresenter)this.myEnsurePresenterProvider.get();
        }
    }

    public static MembersInjector<MyEnsureActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MyEnsurePresenter> myEnsurePresenterProvider) {
        return new MyEnsureActivity_MembersInjector(supertypeInjector, myEnsurePresenterProvider);
    }
}
