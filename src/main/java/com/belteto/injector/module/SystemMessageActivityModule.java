/*
 * Dagger module that binds the SystemMessageListActivity passed to its constructor; it provides no
 * Context, so other modules must supply any Context needed.
 */
package com.belteto.injector.module;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.SystemMessageListActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SystemMessageActivityModule {
    private SystemMessageListActivity mSystemMessageListActivity;

    public SystemMessageActivityModule(SystemMessageListActivity _mSystemMessageListActivity) {
        mSystemMessageListActivity = _mSystemMessageListActivity;
    }

    @ActivityScope
    @Provides
    SystemMessageListActivity provideMainActivity() {
        // Hands back the constructor argument, cached once per component through @ActivityScope.
        return mSystemMessageListActivity;
    }

}
