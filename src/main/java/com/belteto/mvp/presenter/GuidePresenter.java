/*
 * Decides which screen follows the guide and records in preferences that the guide was passed.
 */
package com.belteto.mvp.presenter;

import com.belteto.GlobalApplication;
import com.belteto.commonlibs.utils.PrefUtils;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.GuideModel;
import com.belteto.mvp.view.GuideView;
import com.belteto.ui.activity.MainActivity;
import com.belteto.ui.activity.SplashActivity;

public class GuidePresenter extends BasePresenter<GuideView, GuideModel> {
    /**
     * Unlike the injected presenters in this package, this constructor attaches no view.
     */
    public GuidePresenter(RemoteAPI remoteAPI) {
        super(remoteAPI);
    }

    @Override
    public GuideModel setUpModel() {
        return new GuideModel(getRemoteAPI());
    }

    /**
     * Calling this has side effects: it sets is_first_enter to false and saves the current version
     * name under is_first_enter_version before reading the login flag. It returns MainActivity
     * when is_login is true and SplashActivity otherwise, including when the flag was never saved,
     * because the default read is false.
     */
    public Class getFirstState() {
        PrefUtils.setBoolean(GlobalApplication.getGlobalApplication(), "is_first_enter", false);
        PrefUtils.setString(GlobalApplication.getGlobalApplication(), "is_first_enter_version", "" + GlobalApplication.getVersionName(GlobalApplication.getGlobalApplication()));
        //检测登录状态
        boolean is_login = PrefUtils.getBoolean(GlobalApplication.getGlobalApplication(), "is_login", false);
        Class activityClass;
        if (is_login) {
            activityClass = MainActivity.class;
        } else {
            activityClass = SplashActivity.class;
        }
        return activityClass;
    }
}
