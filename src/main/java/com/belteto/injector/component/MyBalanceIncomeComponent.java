/*
 * Dagger component under ActivityScope that injects a MyBalanceIncomeFragment, taking bindings
 * from MyBalanceIncomeActivityModule and from the provision methods of APPComponent.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.MyBalanceIncomeActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.MyBalanceIncomeFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = MyBalanceIncomeActivityModule.class)
public interface MyBalanceIncomeComponent {

    void inject(MyBalanceIncomeFragment myBalanceIncomeFragment);
}
