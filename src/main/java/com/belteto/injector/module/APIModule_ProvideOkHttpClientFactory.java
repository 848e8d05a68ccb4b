/*
 * Dagger Factory for APIModule's OkHttpClient binding; it holds only the module instance it was
 * created with.
 */
package com.belteto.injector.module;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

/**
 * Calls module.provideOkHttpClient() on every get(); nothing is cached here.
 */
public final class APIModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final APIModule module;

  public APIModule_ProvideOkHttpClientFactory(APIModule module) {  
    // The assert runs only when the JVM has assertions enabled; otherwise a null module is stored
    // and fails with a NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {  
    // The @Singleton scope is not applied here, so each call builds a new client with its own
    // connection pool.
    OkHttpClient provided = module.provideOkHttpClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(APIModule module) {  
    return new APIModule_ProvideOkHttpClientFactory(module);
  }
}
