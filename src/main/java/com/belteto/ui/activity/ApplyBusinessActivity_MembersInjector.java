/*
 * Dagger members injector for ApplyBusinessActivity. It runs BaseActivity's injection first, then
 * sets applyBusinessPresenter from the provider. Each injectMembers call asks the provider again,
 * so whether instances are shared depends on the provider's scope.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.ApplyBusinessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyBusinessActivity_MembersInjector implements MembersInjector<ApplyBusinessActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<ApplyBusinessPresenter> applyBusinessPresenterProvider;

    public ApplyBusinessActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<ApplyBusinessPresenter> applyBusinessPresenterProvider) {
        // These asserts run only when the JVM has assertions enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert applyBusinessPresenterProvider != null;
        this.applyBusinessPresenterProvider = applyBusinessPresenterProvider;
    }

    @Override
    public void injectMembers(ApplyBusinessActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The supertype runs first, so base-class fields are in place before this class's field is
        // set.
        supertypeInjector.injectMembers(instance);
        instance.applyBusinessPresenter = applyBusinessPresenterProvider.get();
    }

    public static MembersInjector<ApplyBusinessActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<ApplyBusinessPresenter> applyBusinessPresenterProvider) {
        return new ApplyBusinessActivity_MembersInjector(supertypeInjector, applyBusinessPresenterProvider);
    }
}
