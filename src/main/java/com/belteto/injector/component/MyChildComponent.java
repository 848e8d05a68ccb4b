/*
 * Dagger component under ActivityScope that injects a MyChildListFragment, taking bindings from
 * MyChildActivityModule and from APPComponent's provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.MyChildActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.MyChildListFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = MyChildActivityModule.class)
public interface MyChildComponent {

    void inject(MyChildListFragment myChildListFragment);
}
