/*
 * Dagger factory for SearchBusinessPresenter. get() takes a RemoteAPI and a SearchBusinessFragment
 * from their providers and calls the package-private @Inject constructor. It then runs the members
 * injector on the new instance. Each get() call builds a new presenter, and nothing is cached
 * here. create() is a static shorthand for the constructor.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.fragment.SearchBusinessFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchBusinessPresenter_Factory implements Factory<SearchBusinessPresenter> {
    private final MembersInjector<SearchBusinessPresenter> membersInjector;
    private final Provider<RemoteAPI> remoteAPIProvider;
    private final Provider<SearchBusinessFragment> _mSearchBusinessFragmentProvider;

    public SearchBusinessPresenter_Factory(MembersInjector<SearchBusinessPresenter> membersInjector, Provider<RemoteAPI> remoteAPIProvider, Provider<SearchBusinessFragment> _mSearchBusinessFragmentProvider) {
        // These null checks run only when JVM assertions are enabled at runtime.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert remoteAPIProvider != null;
        this.remoteAPIProvider = remoteAPIProvider;
        assert _mSearchBusinessFragmentProvider != null;
        this._mSearchBusinessFragmentProvider = _mSearchBusinessFragmentProvider;
    }

    @Override
    public SearchBusinessPresenter get() {
        SearchBusinessPresenter instance =
                new SearchBusinessPresenter(remoteAPIProvider.get(), _mSearchBusinessFragmentProvider.get());
        // Member injection runs after construction, so the constructor can use only its arguments
        // and not any injected members.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SearchBusinessPresenter> create(MembersInjector<SearchBusinessPresenter> membersInjector, Provider<RemoteAPI> remoteAPIProvider, Provider<SearchBusinessFragment> _mSearchBusinessFragmentProvider) {
        return new SearchBusinessPresenter_Factory(membersInjector, remoteAPIProvider, _mSearchBusinessFragmentProvider);
    }
}
