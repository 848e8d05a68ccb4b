/*
 * Dagger module that binds the SettingActivity given to its constructor, under its own type and as
 * the Context, each reused per component.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.SettingActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingActivityModule {
    private SettingActivity mSettingActivity;

    public SettingActivityModule(SettingActivity mSettingActivity) {
        this.mSettingActivity = mSettingActivity;
    }

    @ActivityScope
    @Provides
    SettingActivity provideMainActivity() {
        return mSettingActivity;
    }

    @ActivityScope
    @Provides
    Context getContext(){
        // The activity is handed out as the Context, so Context consumers in this graph hold this
        // SettingActivity.
        return mSettingActivity;
    }
}
