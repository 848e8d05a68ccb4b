/*
 * A Dagger component that injects GoodsActivity from GoodsActivityModule plus what APPComponent
 * exposes, under ActivityScope.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.GoodsActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.GoodsActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = GoodsActivityModule.class)
public interface GoodsComponent {

    void inject(GoodsActivity goodsActivity);
}
