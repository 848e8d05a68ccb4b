/*
 * Activity-scoped Dagger component that uses APPComponent and AssessActivityModule to inject
 * AssessActivity.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.AssessActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.AssessActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = AssessActivityModule.class)
public interface AssessComponent {

    void inject(AssessActivity assessActivity);
}
