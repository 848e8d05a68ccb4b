/*
 * Dagger module that gives an activity-scoped component one GrubstakeFragment and a Context
 * obtained from it.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.GrubstakeFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class GrubstakeFragmentModule
{

    private GrubstakeFragment mGrubstakeFragment;

    public GrubstakeFragmentModule(GrubstakeFragment grubstakeFragment)
    {
        mGrubstakeFragment = grubstakeFragment;
    }

    @ActivityScope
    @Provides
    GrubstakeFragment provideMainActivity()
    {
        return mGrubstakeFragment;
    }

    /**
     * Dagger keys this binding by its Context return type. The value comes from the fragment's
     * getContext() at resolution time and is not captured when the module is built.
     */
    @ActivityScope
    @Provides
    Context getContext()
    {
        return mGrubstakeFragment.getContext();
    }
}
