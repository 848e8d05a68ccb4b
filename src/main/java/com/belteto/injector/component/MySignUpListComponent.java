/*
 * ActivityScope Dagger component that injects a MySignUpListFragment; bindings come from
 * MySignUpListFragmentModule and from the provision methods of APPComponent.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.MySignUpListFragmentModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.MySignUpListFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = MySignUpListFragmentModule.class)
public interface MySignUpListComponent {

    void inject(MySignUpListFragment mySignUpListFragment);
}
