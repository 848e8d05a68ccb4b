/*
 * Dagger module that binds the one MyProjectActivity passed to its constructor, so an
 * activity-scoped component can inject it.
 */
package com.belteto.injector.module;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.MyProjectActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class MyProjectActivityModule {

    private MyProjectActivity myProjectActivity;

    public MyProjectActivityModule(MyProjectActivity _mMyProjectActivity) {
        myProjectActivity = _mMyProjectActivity;
    }

    /**
     * Only the activity type is bound here. Nothing in this module provides a Context.
     */
    @ActivityScope
    @Provides
    MyProjectActivity provideMainActivity() {
        return myProjectActivity;
    }
}
