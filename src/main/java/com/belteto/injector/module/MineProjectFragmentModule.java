/*
 * Dagger module that binds one MineProjectActivity for an activity-scoped component, both as its
 * own type and as a Context.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.MineProjectActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class MineProjectFragmentModule {

    private MineProjectActivity mMineProjectActivity;


    public MineProjectFragmentModule(MineProjectActivity _mMineProjectActivity) {
        mMineProjectActivity = _mMineProjectActivity;
    }

    @ActivityScope
    @Provides
    MineProjectActivity provideMainActivity() {
        return mMineProjectActivity;
    }
    /**
     * Returns the activity itself as the Context, so both bindings share one object within the
     * component.
     */
    @ActivityScope
    @Provides
    Context getContext(){
        return mMineProjectActivity;
    }

}
