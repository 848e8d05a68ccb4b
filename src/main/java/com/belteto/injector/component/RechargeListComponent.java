/*
 * Dagger component under ActivityScope that injects a RechargeListFragment, using
 * RechargeListActivityModule together with the bindings APPComponent exposes as provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.RechargeListActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.RechargeListFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = RechargeListActivityModule.class)
public interface RechargeListComponent {

    void inject(RechargeListFragment rechargeListFragment);
}
