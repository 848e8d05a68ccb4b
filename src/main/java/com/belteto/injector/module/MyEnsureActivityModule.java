/*
 * Dagger module that binds one MyEnsureActivity for an activity-scoped component, both as its own
 * type and as a Context.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.MyEnsureActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class MyEnsureActivityModule {

    private MyEnsureActivity mMyEnsureActivity;


    public MyEnsureActivityModule(MyEnsureActivity _mMyEnsureActivity) {
        mMyEnsureActivity = _mMyEnsureActivity;
    }


    @ActivityScope
    @Provides
    MyEnsureActivity provideMainActivity() {
        return mMyEnsureActivity;
    }
    /**
     * The activity itself is handed out as the Context, so both bindings yield the same object.
     */
    @ActivityScope
    @Provides
    Context getContext(){return mMyEnsureActivity;}

}
