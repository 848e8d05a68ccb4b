/*
 * Dagger component under ActivityScope that injects a RecommendBusinessFragment, using
 * RecommendBusinessFragmentModule together with the bindings APPComponent exposes as provision
 * methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.RecommendBusinessFragmentModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.RecommendBusinessFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = RecommendBusinessFragmentModule.class)
public interface RecommendBusinessFragmentComponent {

    void inject(RecommendBusinessFragment recommendBusinessFragment);
}
