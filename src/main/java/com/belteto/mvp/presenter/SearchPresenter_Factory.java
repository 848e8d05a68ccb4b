/*
 * Dagger factory for SearchPresenter. get() pulls a RemoteAPI and a SearchActivity from their
 * providers and calls the @Inject constructor, which also opens the Records DAO. It then applies
 * members injection. Each get() builds a new presenter, and create() is a static shorthand for the
 * constructor.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.SearchActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
    private final MembersInjector<SearchPresenter> membersInjector;
    private final Provider<RemoteAPI> remoteAPIProvider;
    private final Provider<SearchActivity> _mSearchActivityProvider;

    public SearchPresenter_Factory(MembersInjector<SearchPresenter> membersInjector, Provider<RemoteAPI> remoteAPIProvider, Provider<SearchActivity> _mSearchActivityProvider) {
        // These null checks are active only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert remoteAPIProvider != null;
        this.remoteAPIProvider = remoteAPIProvider;
        assert _mSearchActivityProvider != null;
        this._mSearchActivityProvider = _mSearchActivityProvider;
    }

    @Override
    public SearchPresenter get() {
        SearchPresenter instance =
                new SearchPresenter(remoteAPIProvider.get(), _mSearchActivityProvider.get());
        // Injected members are set only after the constructor has already attached the view and
        // fetched the DAO.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SearchPresenter> create(MembersInjector<SearchPresenter> membersInjector, Provider<RemoteAPI> remoteAPIProvider, Provider<SearchActivity> _mSearchActivityProvider) {
        return new SearchPresenter_Factory(membersInjector, remoteAPIProvider, _mSearchActivityProvider);
    }
}
