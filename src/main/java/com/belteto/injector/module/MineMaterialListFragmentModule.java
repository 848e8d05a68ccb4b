/*
 * Dagger module that gives an activity-scoped component one MineMaterialListFragment and a Context
 * read from it.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.MineMaterialListFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class MineMaterialListFragmentModule {
    private MineMaterialListFragment mineMaterialListFragment;

    public MineMaterialListFragmentModule(MineMaterialListFragment mineMaterialListFragment) {
        this.mineMaterialListFragment = mineMaterialListFragment;
    }

    @ActivityScope
    @Provides
    MineMaterialListFragment provideMainActivity(){return mineMaterialListFragment;}

    /**
     * The Context is fetched through the fragment's getContext() when the binding is resolved.
     * What it returns depends on the fragment's state at that moment.
     */
    @ActivityScope
    @Provides
    Context getContext(){return mineMaterialListFragment.getContext();}
}
