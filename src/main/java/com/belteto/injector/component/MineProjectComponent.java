/*
 * Dagger component under ActivityScope that injects a MineProjectActivity, taking bindings from
 * MineProjectFragmentModule and from APPComponent's provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.MineProjectFragmentModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.MineProjectActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = MineProjectFragmentModule.class)
public interface MineProjectComponent {

    void inject(MineProjectActivity mineProjectActivity);
}
