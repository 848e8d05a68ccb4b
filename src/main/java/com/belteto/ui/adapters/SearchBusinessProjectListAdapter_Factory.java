/*
 * Dagger factory that builds SearchBusinessProjectListAdapter. Each get call obtains a Context
 * from the provider and passes it to the package-private constructor, then lets the members
 * injector fill any injectable members before returning the new instance.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchBusinessProjectListAdapter_Factory implements Factory<SearchBusinessProjectListAdapter> {


    private final MembersInjector<SearchBusinessProjectListAdapter> membersInjector;
    private final Provider<Context> mContextProvider;

    public SearchBusinessProjectListAdapter_Factory(
            MembersInjector<SearchBusinessProjectListAdapter> membersInjector,
            Provider<Context> mContextProvider) {
        // These null checks run only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert mContextProvider != null;
        this.mContextProvider = mContextProvider;
    }

    @Override
    public SearchBusinessProjectListAdapter get() {
        com.belteto.ui.adapters.SearchBusinessProjectListAdapter instance =
                new com.belteto.ui.adapters.SearchBusinessProjectListAdapter(
                        mContextProvider.get());
        // Member injection must follow construction, since it works on the already built instance.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that wraps the two collaborators in a new factory.
     */
    public static Factory<SearchBusinessProjectListAdapter> create(
            MembersInjector<SearchBusinessProjectListAdapter> membersInjector,
            Provider<Context> mContextProvider) {
        return new SearchBusinessProjectListAdapter_Factory(membersInjector, mContextProvider);
    }
}
