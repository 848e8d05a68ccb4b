/*
 * Dagger module that exposes one GradeActivity to an activity-scoped component, both as itself and
 * as a Context.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.GradeActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class GradeActivityModule {

    private GradeActivity mGradeActivity;

    public GradeActivityModule(GradeActivity _mGradeActivity) {
        mGradeActivity = _mGradeActivity;
    }

    @ActivityScope
    @Provides
    GradeActivity provideMainActivity() {
        return mGradeActivity;
    }
    /**
     * Returns the activity object directly as the Context, so context injections receive this same
     * activity.
     */
    @ActivityScope
    @Provides
    Context getContext(){return mGradeActivity;}

}
