/*
 * Dagger module for a SearchBusinessFragment: it binds the fragment, its Context, an unqualified
 * int and a DiscoveryPresenter built from a RemoteAPI supplied elsewhere in the graph.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.mvp.presenter.DiscoveryPresenter;
import com.belteto.ui.fragment.SearchBusinessFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchBusinessModule {
    private SearchBusinessFragment mSearchBusinessFragment;

    public SearchBusinessModule(SearchBusinessFragment _mSearchBusinessFragment) {
        mSearchBusinessFragment = _mSearchBusinessFragment;
    }

    @ActivityScope
    @Provides
    SearchBusinessFragment provideMainActivity() {
        return mSearchBusinessFragment;
    }

    @ActivityScope
    @Provides
    Context getContext() {
        // Read at provision time; the fragment must already be attached, since a detached fragment
        // yields a null context.
        return mSearchBusinessFragment.getContext();
    }

    @ActivityScope
    @Provides
    int defaultFlag() {
        // Binds the bare int type with no qualifier, so every int injection point in this
        // component receives 1.
        return 1;
    }

    @ActivityScope
    @Provides
    DiscoveryPresenter discoveryPresenter(RemoteAPI remoteAPI) {
        // Receives RemoteAPI as a dependency; with the scope, one presenter is shared within a
        // component.
        return new DiscoveryPresenter(remoteAPI);
    }


}
