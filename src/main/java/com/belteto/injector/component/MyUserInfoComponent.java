/*
 * ActivityScope Dagger component that injects a MyUserInfoActivity; bindings come from
 * MyUserInfoActivityModule and from APPComponent's provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.MyUserInfoActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.MyUserInfoActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = MyUserInfoActivityModule.class)
public interface MyUserInfoComponent {

    void inject(MyUserInfoActivity myUserInfoActivity);
}
