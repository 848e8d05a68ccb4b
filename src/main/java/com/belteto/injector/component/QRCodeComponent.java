/*
 * ActivityScope Dagger component that injects a QRCodeActivity from QRCodeActivityModule and from
 * the provision methods of APPComponent.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.QRCodeActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.QRCodeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = QRCodeActivityModule.class)
public interface QRCodeComponent {

    void inject(QRCodeActivity qRCodeActivity);
}
