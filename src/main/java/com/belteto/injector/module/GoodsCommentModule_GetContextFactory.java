/*
 * Exposes GoodsCommentModule.getContext() as an injectable Context, asking the stored module again
 * each time get() is called.
 */
package com.belteto.injector.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Calls module.getContext() on every get(); nothing is cached here.
 */
public final class GoodsCommentModule_GetContextFactory implements Factory<Context> {
  private final GoodsCommentModule module;

  public GoodsCommentModule_GetContextFactory(GoodsCommentModule module) {  
    // With assertions disabled a null module slips past, and get() fails on its first call.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.getContext();
    // A null Context fails here with a fixed message instead of reaching consumers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(GoodsCommentModule module) {  
    return new GoodsCommentModule_GetContextFactory(module);
  }
}
