/*
 * Dagger module that exposes one MineAssessActivity to an activity-scoped component, both as
 * itself and as a Context.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.MineAssessActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class MineAssessModule {

    private MineAssessActivity mMineAssessActivity;

    public MineAssessModule(MineAssessActivity _mMineAssessActivity) {
        mMineAssessActivity = _mMineAssessActivity;
    }


    @ActivityScope
    @Provides
    MineAssessActivity provideMainActivity() {
        return mMineAssessActivity;
    }
    /**
     * The Context binding is the activity object itself, so both bindings resolve to the same
     * instance.
     */
    @ActivityScope
    @Provides
    Context getContext(){return mMineAssessActivity;}
}
