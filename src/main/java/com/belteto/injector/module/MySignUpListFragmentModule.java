/*
 * Dagger module that gives an activity-scoped component one MySignUpListFragment and a Context
 * taken from it.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.MySignUpListFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class MySignUpListFragmentModule {

    private MySignUpListFragment mMySignUpListFragment;

    public MySignUpListFragmentModule(MySignUpListFragment _mMySignUpListFragment) {
        mMySignUpListFragment = _mMySignUpListFragment;
    }

    @ActivityScope
    @Provides
    MySignUpListFragment provideMainActivity() {
        return mMySignUpListFragment;
    }
    /**
     * The Context is looked up through the fragment's getContext() when the binding is resolved,
     * not captured in the constructor, so the fragment's state at resolution time decides the
     * value.
     */
    @ActivityScope
    @Provides
    Context getContext(){return mMySignUpListFragment.getContext();}
}
