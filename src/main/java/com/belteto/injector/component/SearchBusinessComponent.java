/*
 * Dagger component under ActivityScope that injects a SearchBusinessFragment, using
 * SearchBusinessModule together with the bindings APPComponent exposes as provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.SearchBusinessModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.SearchBusinessFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = SearchBusinessModule.class)
public interface SearchBusinessComponent {

    void inject(SearchBusinessFragment searchBusinessFragment);
}
