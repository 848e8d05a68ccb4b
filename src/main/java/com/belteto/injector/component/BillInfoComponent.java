/*
 * Activity-scoped Dagger component that uses APPComponent's bindings and BillInfoActivityModule to
 * inject the members of BillInfoActivity.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.BillInfoActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.BillInfoActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = BillInfoActivityModule.class)
public interface BillInfoComponent {

    void inject(BillInfoActivity billInfoActivity);
}
