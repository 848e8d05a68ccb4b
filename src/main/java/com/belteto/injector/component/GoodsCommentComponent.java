/*
 * A Dagger component that injects GoodsCommentActivity from GoodsCommentModule plus what
 * APPComponent exposes, under ActivityScope.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.GoodsCommentModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.GoodsCommentActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = GoodsCommentModule.class)
public interface GoodsCommentComponent {

    void inject(GoodsCommentActivity goodsCommentActivity);
}
