/*
 * Supplies the GuestListActivity to injection; this factory and the GetContext one wrap the same
 * GuestListActivityModule type, and each forwards get() to one provider method.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.GuestListActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class GuestListActivityModule_ProvideMainActivityFactory implements Factory<GuestListActivity> {
  private final GuestListActivityModule module;

  public GuestListActivityModule_ProvideMainActivityFactory(GuestListActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public GuestListActivity get() {  
    GuestListActivity provided = module.provideMainActivity();
    // A null activity from the module is reported as a NullPointerException instead of being
    // returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GuestListActivity> create(GuestListActivityModule module) {  
    return new GuestListActivityModule_ProvideMainActivityFactory(module);
  }
}
