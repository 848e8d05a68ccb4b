/*
 * Dagger component under ActivityScope that injects a WithdrawalsActivity, using
 * WithdrawalsActivityModule together with the bindings APPComponent exposes as provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.WithdrawalsActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.WithdrawalsActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = WithdrawalsActivityModule.class)
public interface WithdrawalsActivityComponent {

    void inject(WithdrawalsActivity withdrawalsActivity);
}
