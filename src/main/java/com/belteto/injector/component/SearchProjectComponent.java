/*
 * Dagger component under ActivityScope that injects a SearchProjectFragment, using
 * SearchProjectModule together with bindings APPComponent exposes as provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.SearchProjectModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.SearchProjectFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = SearchProjectModule.class)
public interface SearchProjectComponent {

    void inject(SearchProjectFragment searchProjectFragment);
}
