/*
 * Dagger component in ActivityScope that depends on APPComponent and uses
 * BusinessServiceActivityModule to inject the members of BusinessServiceActivity.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.BusinessServiceActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.BusinessServiceActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = BusinessServiceActivityModule.class)
public interface BusinessServiceComponent {

    void inject(BusinessServiceActivity businessServiceActivity);
}
