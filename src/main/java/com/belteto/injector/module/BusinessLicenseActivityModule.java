/*
 * Exposes the BusinessLicenseActivity given at construction to an activity-scoped component under
 * its own type and as a Context. Both providers return the same stored activity, so each injected
 * collaborator in that component sees one screen.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.BusinessLicenseActivity;

import dagger.Provides;

@dagger.Module
public class BusinessLicenseActivityModule {
    private BusinessLicenseActivity mBusinessLicenseActivity;

    //实例化参数的构造方法
    public BusinessLicenseActivityModule(BusinessLicenseActivity businessLicenseActivity) {
        this.mBusinessLicenseActivity = businessLicenseActivity;
    }

    // 绑定所需要数据，Key 为BusinessLicenseActivity
    @ActivityScope
    @Provides
    BusinessLicenseActivity provideMainActivity() {
        return mBusinessLicenseActivity;
    }

    // 绑定所需要数据的上下文
    @ActivityScope
    @Provides
    Context getContext() {
        return mBusinessLicenseActivity;
    }

}
