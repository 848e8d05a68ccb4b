/*
 * Supplies RemoteAPI objects to the injection graph. Each get() pulls an OkHttpClient from its
 * provider, passes it to APIModule.provideRemoteAPI and refuses a null result. create builds the
 * same factory as a static call.
 */
package com.belteto.injector.module;

import com.belteto.global.RemoteAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class APIModule_ProvideRemoteAPIFactory implements Factory<RemoteAPI> {
  private final APIModule module;

  private final Provider<OkHttpClient> clientProvider;

  public APIModule_ProvideRemoteAPIFactory(APIModule module, Provider<OkHttpClient> clientProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null module or
    // provider is stored as is.
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public RemoteAPI get() {  
    RemoteAPI provided = module.provideRemoteAPI(clientProvider.get());
    // A null from the module fails here at once, so it never reaches an injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RemoteAPI> create(APIModule module, Provider<OkHttpClient> clientProvider) {  
    return new APIModule_ProvideRemoteAPIFactory(module, clientProvider);
  }
}
