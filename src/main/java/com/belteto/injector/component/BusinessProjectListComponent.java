/*
 * Dagger component in ActivityScope that depends on APPComponent and uses
 * BusinessProjectListActivityModule to supply and inject the members of
 * BusinessProjectListActivity.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.BusinessProjectListActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.BusinessProjectListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = BusinessProjectListActivityModule.class)
public interface BusinessProjectListComponent {

    void inject(BusinessProjectListActivity businessProjectListActivity);
}
