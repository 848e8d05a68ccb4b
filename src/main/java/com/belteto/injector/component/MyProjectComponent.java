/*
 * ActivityScope Dagger component that injects a MyProjectActivity; bindings come from
 * MyProjectActivityModule and from APPComponent's provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.MyProjectActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.MyProjectActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = MyProjectActivityModule.class)
public interface MyProjectComponent {

    void inject(MyProjectActivity myProjectActivity);
}
