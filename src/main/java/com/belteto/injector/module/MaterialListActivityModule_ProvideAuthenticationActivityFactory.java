/*
 * Adapts MaterialListActivityModule to Dagger's Factory interface, so a caller that holds this
 * factory gets a MaterialListActivity from get(), with a null result rejected.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.MaterialListActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideAuthenticationActivity() on every get(); nothing is cached here.
 */
public final class MaterialListActivityModule_ProvideAuthenticationActivityFactory implements Factory<MaterialListActivity> {
  private final MaterialListActivityModule module;

  public MaterialListActivityModule_ProvideAuthenticationActivityFactory(MaterialListActivityModule module) {  
    // The assert rejects a null module only when Java assertions are enabled; otherwise the null
    // is stored and get() throws NullPointerException when it calls the module.
    assert module != null;
    this.module = module;
  }

  @Override
  public MaterialListActivity get() {  
    MaterialListActivity provided = module.provideAuthenticationActivity();
    // The provider method is not marked nullable, so a null result is turned into an immediate
    // exception here and never reaches the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation method that does the same as calling the constructor; the module passes
   * straight through.
   */
  public static Factory<MaterialListActivity> create(MaterialListActivityModule module) {  
    return new MaterialListActivityModule_ProvideAuthenticationActivityFactory(module);
  }
}
