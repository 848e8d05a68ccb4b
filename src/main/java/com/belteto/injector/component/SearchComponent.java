/*
 * ActivityScope Dagger component that injects a SearchActivity from SearchActivityModule and from
 * the provision methods of APPComponent.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.SearchActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.SearchActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = SearchActivityModule.class)
public interface SearchComponent {

    void inject(SearchActivity searchActivity);
}
