/*
 * Dagger module that supplies one GuideActivity and builds a GuidePresenter wired to it, both
 * within the activity scope.
 */
package com.belteto.injector.module;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.mvp.presenter.GuidePresenter;
import com.belteto.ui.activity.GuideActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class GuideActivityModule {

    private GuideActivity mGuideActivity;

    public GuideActivityModule(GuideActivity _guideactivity) {
        mGuideActivity = _guideactivity;
    }

    @ActivityScope
    @Provides
    GuideActivity provideMainActivity() {
        return mGuideActivity;
    }
    /**
     * The GuideActivity argument is resolved through provideMainActivity above. RemoteAPI is not
     * bound here, so the component has to obtain it elsewhere. The presenter is attached to the
     * activity as its view before it is returned.
     */
    @ActivityScope
    @Provides
    GuidePresenter provideMainPresenter(GuideActivity _guideactivity, RemoteAPI remoteAPI) {
        GuidePresenter guidePresenter = new GuidePresenter(remoteAPI);
        guidePresenter.attachView(_guideactivity);
        return guidePresenter;
    }
}
