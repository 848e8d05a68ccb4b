/*
 * Exposes GuestListActivityModule.getContext() as an injectable Context; the factory keeps the
 * module and calls it anew on each request.
 */
package com.belteto.injector.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Calls module.getContext() on every get(); nothing is cached here.
 */
public final class GuestListActivityModule_GetContextFactory implements Factory<Context> {
  private final GuestListActivityModule module;

  public GuestListActivityModule_GetContextFactory(GuestListActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.getContext();
    // Null is turned into an exception here, so consumers get a Context or a failure at injection
    // time.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(GuestListActivityModule module) {  
    return new GuestListActivityModule_GetContextFactory(module);
  }
}
