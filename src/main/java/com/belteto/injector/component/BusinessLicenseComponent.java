/*
 * Dagger component in ActivityScope that depends on APPComponent and uses
 * BusinessLicenseActivityModule to inject the members of BusinessLicenseActivity.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.BusinessLicenseActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.BusinessLicenseActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = BusinessLicenseActivityModule.class)
public interface BusinessLicenseComponent {

    void inject(BusinessLicenseActivity businessLicenseActivity);
}
