/*
 * Activity-scoped Dagger component that uses APPComponent and BillActivityModule to inject the
 * members of BillActivity.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.BillActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.BillActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = BillActivityModule.class)
public interface BillComponent {

    void inject(BillActivity billActivity);
}
