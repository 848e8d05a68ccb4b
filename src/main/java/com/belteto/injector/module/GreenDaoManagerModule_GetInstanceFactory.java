/*
 * Makes the result of GreenDaoManagerModule.getInstance() injectable; the factory both wraps a
 * GreenDaoManagerModule and supplies a value of that same type.
 */
package com.belteto.injector.module;

import dagger.internal.Factory;

/**
 * Calls module.getInstance() on every get(); nothing is cached here.
 */
public final class GreenDaoManagerModule_GetInstanceFactory implements Factory<GreenDaoManagerModule> {
  private final GreenDaoManagerModule module;

  public GreenDaoManagerModule_GetInstanceFactory(GreenDaoManagerModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public GreenDaoManagerModule get() {  
    // Whatever instance getInstance() returns is passed on; this factory neither caches it nor
    // compares it with the wrapped module, and only a null result is refused.
    GreenDaoManagerModule provided = module.getInstance();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GreenDaoManagerModule> create(GreenDaoManagerModule module) {  
    return new GreenDaoManagerModule_GetInstanceFactory(module);
  }
}
