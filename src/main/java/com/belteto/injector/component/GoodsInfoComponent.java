/*
 * A Dagger component that injects GoodsInfoFragment from GoodsInfoFragmentModule plus what
 * APPComponent exposes, under ActivityScope.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.GoodsInfoFragmentModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.GoodsInfoFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = GoodsInfoFragmentModule.class)
public interface GoodsInfoComponent {

    void inject(GoodsInfoFragment goodsInfoFragment);
}
