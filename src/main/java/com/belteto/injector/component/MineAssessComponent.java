/*
 * Dagger component under ActivityScope that injects a MineAssessActivity, combining
 * MineAssessModule with bindings exposed by APPComponent's provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.MineAssessModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.MineAssessActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = MineAssessModule.class)
public interface MineAssessComponent {

    void inject(MineAssessActivity mineAssessActivity);
}
