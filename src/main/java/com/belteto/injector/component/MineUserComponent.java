/*
 * Dagger component under ActivityScope that injects a MineUserActivity, taking bindings from
 * MineUserFragmentModule and from APPComponent's provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.MineUserFragmentModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.MineUserActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = MineUserFragmentModule.class)
public interface MineUserComponent {

    void inject(MineUserActivity mineUserActivity);
}
