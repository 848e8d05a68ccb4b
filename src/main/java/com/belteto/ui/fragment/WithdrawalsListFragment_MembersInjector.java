/*
 * Fills the two @Inject fields of WithdrawalsListFragment from Dagger providers, after first
 * running the BaseFragment injector so inherited fields are set too. create builds an instance
 * from that injector and the two providers.
 */
package com.belteto.ui.fragment;

import com.belteto.mvp.presenter.WithdrawalsListPresenter;
import com.belteto.ui.adapters.WithdrawalsListViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalsListFragment_MembersInjector
        implements MembersInjector<WithdrawalsListFragment> {
    private final MembersInjector<BaseFragment> supertypeInjector;
    private final Provider<WithdrawalsListViewAdapter> mAdapterProvider;
    private final Provider<WithdrawalsListPresenter> withdrawalsListPresenterProvider;

    public WithdrawalsListFragment_MembersInjector(
            MembersInjector<BaseFragment> supertypeInjector,
            Provider<WithdrawalsListViewAdapter> mAdapterProvider,
            Provider<WithdrawalsListPresenter> withdrawalsListPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mAdapterProvider != null;
        this.mAdapterProvider = mAdapterProvider;
        assert withdrawalsListPresenterProvider != null;
        this.withdrawalsListPresenterProvider = withdrawalsListPresenterProvider;
    }

    @Override
    public void injectMembers(WithdrawalsListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The superclass goes first. Each provider is then asked once per injection, so the
        // adapter and presenter get whatever scoping those providers apply.
        supertypeInjector.injectMembers(instance);
        instance.mAdapter = mAdapterProvider.get();
        instance.withdrawalsListPresenter = withdrawalsListPresenterProvider.get();
    }

    public static MembersInjector<WithdrawalsListFragment> create(
            MembersInjector<BaseFragment> supertypeInjector,
            Provider<WithdrawalsListViewAdapter> mAdapterProvider,
            Provider<WithdrawalsListPresenter> withdrawalsListPresenterProvider) {
        return new WithdrawalsListFragment_MembersInjector(
                supertypeInjector, mAdapterProvider, withdrawalsListPresenterProvider);
    }
}
