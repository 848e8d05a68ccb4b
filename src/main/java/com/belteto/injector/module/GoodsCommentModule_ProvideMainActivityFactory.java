/*
 * Supplies the GoodsCommentActivity to injection; this factory and the GetContext factory both
 * wrap a GoodsCommentModule, and each delegates get() to one provider method.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.GoodsCommentActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class GoodsCommentModule_ProvideMainActivityFactory implements Factory<GoodsCommentActivity> {
  private final GoodsCommentModule module;

  public GoodsCommentModule_ProvideMainActivityFactory(GoodsCommentModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public GoodsCommentActivity get() {  
    GoodsCommentActivity provided = module.provideMainActivity();
    // A null activity is never handed out; the request fails with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GoodsCommentActivity> create(GoodsCommentModule module) {  
    return new GoodsCommentModule_ProvideMainActivityFactory(module);
  }
}
