/*
 * Dagger members injector for AssessInfoActivity. It calls the BaseActivity injector first, then
 * assigns assessInfoPresenter from its provider, asking the provider again on every call.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.AssessInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssessInfoActivity_MembersInjector implements MembersInjector<AssessInfoActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<AssessInfoPresenter> assessInfoPresenterProvider;

    public AssessInfoActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<AssessInfoPresenter> assessInfoPresenterProvider) {
        // Checked only when assertions are enabled; otherwise a null provider shows up later as a
        // NullPointerException inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert assessInfoPresenterProvider != null;
        this.assessInfoPresenterProvider = assessInfoPresenterProvider;
    }

    @Override
    public void injectMembers(AssessInfoActivity instance) {
        // Rejecting null up front stops a partial injection into nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.assessInfoPresenter = assessInfoPresenterProvider.get();
    }

    public static MembersInjector<AssessInfoActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<AssessInfoPresenter> assessInfoPresenterProvider) {
        return new AssessInfoActivity_MembersInjector(supertypeInjector, assessInfoPresenterProvider);
    }
}
