/*
 * Activity-scoped Dagger component that uses APPComponent's bindings and AssessInfoActivityModule
 * to inject the members of AssessInfoActivity.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.AssessInfoActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.AssessInfoActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = AssessInfoActivityModule.class)
public interface AssessInfoComponent {

    void inject(AssessInfoActivity assessInfoActivity);
}
