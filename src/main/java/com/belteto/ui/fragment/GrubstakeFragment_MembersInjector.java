/*
 * Fills the injected field of a GrubstakeFragment. The BaseFragment injector runs first, then
 * grubstakePresenter takes a value from its Provider. Instances come from the static create
 * factory.
 */
package com.belteto.ui.fragment;

import com.belteto.mvp.presenter.GrubstakePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrubstakeFragment_MembersInjector implements MembersInjector<GrubstakeFragment> {
    private final MembersInjector<BaseFragment> supertypeInjector;
    private final Provider<GrubstakePresenter> grubstakePresenterProvider;

    public GrubstakeFragment_MembersInjector(
            MembersInjector<BaseFragment> supertypeInjector,
            Provider<GrubstakePresenter> grubstakePresenterProvider) {
        // Java assertions are off by default, so a null argument is usually stored without error.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert grubstakePresenterProvider != null;
        this.grubstakePresenterProvider = grubstakePresenterProvider;
    }

    @Override
    public void injectMembers(GrubstakeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected first, so whatever BaseFragment injects is in place
        // before the presenter is set.
        supertypeInjector.injectMembers(instance);
        // Provider.get() runs on every injection. Whether it returns a shared presenter depends on
        // the component's scope.
        instance.grubstakePresenter = grubstakePresenterProvider.get();
    }

    public static MembersInjector<GrubstakeFragment> create(
            MembersInjector<BaseFragment> supertypeInjector,
            Provider<GrubstakePresenter> grubstakePresenterProvider) {
        return new GrubstakeFragment_MembersInjector(supertypeInjector, grubstakePresenterProvider);
    }
}
