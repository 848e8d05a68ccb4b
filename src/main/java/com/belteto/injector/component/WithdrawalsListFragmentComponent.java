/*
 * Dagger component under ActivityScope that injects a WithdrawalsListFragment, using
 * WithdrawalsListFragmentModule together with the bindings APPComponent exposes as provision
 * methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.WithdrawalsListFragmentModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.WithdrawalsListFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = WithdrawalsListFragmentModule.class)
public interface WithdrawalsListFragmentComponent {

    void inject(WithdrawalsListFragment withdrawalsListFragment);
}
