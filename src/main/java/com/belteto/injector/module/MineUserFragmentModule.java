/*
 * Dagger module that exposes one MineUserActivity to an activity-scoped component, both as itself
 * and as a Context.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.MineUserActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class MineUserFragmentModule {

    private MineUserActivity mMineUserActivity;


    public MineUserFragmentModule(MineUserActivity _mMineUserActivity) {
        mMineUserActivity = _mMineUserActivity;
    }

    @ActivityScope
    @Provides
    MineUserActivity provideMainActivity() {
        return mMineUserActivity;
    }

    /**
     * Annotation order does not matter here. The binding is activity-scoped and returns the
     * activity object as the Context.
     */
    @Provides
    @ActivityScope
    Context getContext(){
        return  mMineUserActivity;
    }


}
