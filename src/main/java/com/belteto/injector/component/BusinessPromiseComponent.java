/*
 * Dagger component in ActivityScope that depends on APPComponent and uses
 * BusinessPromiseActivityModule to inject the members of BusinessPromiseActivity.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.BusinessPromiseActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.BusinessPromiseActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = BusinessPromiseActivityModule.class)
public interface BusinessPromiseComponent {

    void inject(BusinessPromiseActivity businessPromiseActivity);
}
