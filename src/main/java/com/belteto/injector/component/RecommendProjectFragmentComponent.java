/*
 * Dagger component under ActivityScope that injects a RecommendProjectFragment, using
 * RecommendProjectFragmentModule together with the bindings APPComponent exposes as provision
 * methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.RecommendProjectFragmentModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.RecommendProjectFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = RecommendProjectFragmentModule.class)
public interface RecommendProjectFragmentComponent {

    void inject(RecommendProjectFragment recommendProjectFragment);
}
