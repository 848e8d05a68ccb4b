/*
 * Dagger module that binds the SearchActivity given at construction, both under its own type and
 * as Context, reusing each per component through @ActivityScope.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.SearchActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchActivityModule {
    private SearchActivity mSearchActivity;

    public SearchActivityModule(SearchActivity _mSearchActivity) {
        mSearchActivity = _mSearchActivity;
    }

    @ActivityScope
    @Provides
    SearchActivity provideMainActivity() {
        return mSearchActivity;
    }

    @ActivityScope
    @Provides
    Context getContext(){
        // The activity itself serves as the Context, so Context consumers get this SearchActivity
        // rather than an application context.
        return mSearchActivity;
    }

}
