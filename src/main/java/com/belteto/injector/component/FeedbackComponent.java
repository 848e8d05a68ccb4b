/*
 * A Dagger component that injects FeedBackActivity from FeedbackActivityModule plus what
 * APPComponent exposes, under ActivityScope.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.FeedbackActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.FeedBackActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = FeedbackActivityModule.class)
public interface FeedbackComponent {

    void inject(FeedBackActivity feedBackActivity);
}
