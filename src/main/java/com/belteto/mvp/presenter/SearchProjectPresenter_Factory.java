/*
 * Dagger factory for SearchProjectPresenter. get() takes a RemoteAPI and a SearchProjectFragment
 * from their providers and calls the @Inject constructor, which attaches the fragment as the view.
 * It then runs members injection on the new instance. Each get() call returns a new presenter, and
 * create() is a static shorthand for the constructor.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.fragment.SearchProjectFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchProjectPresenter_Factory implements Factory<SearchProjectPresenter> {
    private final MembersInjector<SearchProjectPresenter> membersInjector;
    private final Provider<RemoteAPI> remoteAPIProvider;
    private final Provider<SearchProjectFragment> _mSearchProjectFragmentProvider;

    public SearchProjectPresenter_Factory(MembersInjector<SearchProjectPresenter> membersInjector, Provider<RemoteAPI> remoteAPIProvider, Provider<SearchProjectFragment> _mSearchProjectFragmentProvider) {
        // These null checks apply only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert remoteAPIProvider != null;
        this.remoteAPIProvider = remoteAPIProvider;
        assert _mSearchProjectFragmentProvider != null;
        this._mSearchProjectFragmentProvider = _mSearchProjectFragmentProvider;
    }

    @Override
    public SearchProjectPresenter get() {
        SearchProjectPresenter instance =
                new SearchProjectPresenter(remoteAPIProvider.get(), _mSearchProjectFragmentProvider.get());
        // Injection runs after construction, so injected members are not set while the constructor
        // runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SearchProjectPresenter> create(MembersInjector<SearchProjectPresenter> membersInjector, Provider<RemoteAPI> remoteAPIProvider, Provider<SearchProjectFragment> _mSearchProjectFragmentProvider) {
        return new SearchProjectPresenter_Factory(membersInjector, remoteAPIProvider, _mSearchProjectFragmentProvider);
    }
}
