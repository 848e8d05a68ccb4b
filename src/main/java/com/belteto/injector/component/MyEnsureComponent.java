/*
 * ActivityScope Dagger component that injects a MyEnsureActivity; bindings come from
 * MyEnsureActivityModule and from APPComponent's provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.MyEnsureActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.MyEnsureActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = MyEnsureActivityModule.class)
public interface MyEnsureComponent {

    void inject(MyEnsureActivity myEnsureActivity);
}
