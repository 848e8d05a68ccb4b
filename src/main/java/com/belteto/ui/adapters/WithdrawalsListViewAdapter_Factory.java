/*
 * Dagger factory for WithdrawalsListViewAdapter. get builds a new adapter from the provided
 * Context on every call, then applies member injection to it, so no instance is cached or shared.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawalsListViewAdapter_Factory implements Factory<WithdrawalsListViewAdapter> {
    private final MembersInjector<WithdrawalsListViewAdapter> membersInjector;
    private final Provider<Context> contextProvider;

    public WithdrawalsListViewAdapter_Factory(
            MembersInjector<WithdrawalsListViewAdapter> membersInjector,
            Provider<Context> contextProvider) {
        // The asserts check the collaborators only when the runtime has assertions enabled;
        // otherwise a null provider fails later inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public WithdrawalsListViewAdapter get() {
        WithdrawalsListViewAdapter instance =
                new WithdrawalsListViewAdapter(contextProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Creates a factory bound to the given injector and context provider.
     */
    public static Factory<WithdrawalsListViewAdapter> create(
            MembersInjector<WithdrawalsListViewAdapter> membersInjector,
            Provider<Context> contextProvider) {
        return new WithdrawalsListViewAdapter_Factory(membersInjector, contextProvider);
    }



}
