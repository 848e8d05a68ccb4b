/*
 * ActivityScope Dagger component that injects a ProfitListFragment; bindings come from
 * ProfitListActivityModule and from APPComponent's provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.ProfitListActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.ProfitListFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = ProfitListActivityModule.class)
public interface ProfitListComponent {

    void inject(ProfitListFragment profitListFragment);
}
