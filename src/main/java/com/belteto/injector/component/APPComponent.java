/*
 * Singleton Dagger component built from APIModule, APPModule and GreenDaoManagerModule. It injects
 * GlobalApplication and exposes RemoteAPI to the activity components that depend on it.
 */
package com.belteto.injector.component;

import com.belteto.GlobalApplication;
import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.APIModule;
import com.belteto.injector.module.APPModule;
import com.belteto.injector.module.GreenDaoManagerModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {APIModule.class, APPModule.class,GreenDaoManagerModule.class})
public interface APPComponent {
    void inject(GlobalApplication application);
    RemoteAPI getRemoteAPI();
}
