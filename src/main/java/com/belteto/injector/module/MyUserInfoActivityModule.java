/*
 * Dagger module that binds the one MyUserInfoActivity given to its constructor for injection
 * within an activity-scoped component.
 */
package com.belteto.injector.module;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.MyUserInfoActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class MyUserInfoActivityModule {

    private MyUserInfoActivity mMyUserInfoActivity;


    public MyUserInfoActivityModule(MyUserInfoActivity _mMyUserInfoActivity) {
        mMyUserInfoActivity = _mMyUserInfoActivity;
    }


    /**
     * Returns the stored activity unchanged. This module has no Context binding.
     */
    @ActivityScope
    @Provides
    MyUserInfoActivity provideMainActivity() {
        return mMyUserInfoActivity;
    }


}
