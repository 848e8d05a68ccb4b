/*
 * Dagger module that binds the SearchProjectFragment passed to its constructor and that fragment's
 * Context, each shared per component through @ActivityScope.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.SearchProjectFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchProjectModule {
    private SearchProjectFragment mSearchProjectFragment;

    public SearchProjectModule(SearchProjectFragment _mSearchProjectFragment) {
        mSearchProjectFragment = _mSearchProjectFragment;
    }

    @ActivityScope
    @Provides
    SearchProjectFragment provideMainActivity() {
        return mSearchProjectFragment;
    }

    @ActivityScope
    @Provides
    Context getContext(){
        // Taken from the fragment when first requested, so the fragment must be attached by then
        // or the context is null.
        return mSearchProjectFragment.getContext();
    }

}
