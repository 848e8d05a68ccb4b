/*
 * Activity-scoped Dagger component that uses APPComponent's bindings and BalanceActivityModule to
 * inject the members of BalanceActivity.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.BalanceActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.BalanceActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = BalanceActivityModule.class)
public interface BalanceComponent {

    void inject(BalanceActivity balanceActivity);
}
