/*
 * Provides the ArrayList of DropMenuBean objects from
 * DiscoveryFragmentModule.dropMenuBeanArrayList() to injection; the factory is one of several over
 * the same module type.
 */
package com.belteto.injector.module;

import com.baiiu.filter.bean.DropMenuBean;
import java.util.ArrayList;

import dagger.internal.Factory;

/**
 * Calls module.dropMenuBeanArrayList() on every get(); nothing is cached here.
 */
public final class DiscoveryFragmentModule_DropMenuBeanArrayListFactory implements Factory<ArrayList<DropMenuBean>> {
  private final DiscoveryFragmentModule module;

  public DiscoveryFragmentModule_DropMenuBeanArrayListFactory(DiscoveryFragmentModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ArrayList<DropMenuBean> get() {  
    // The list is passed on as returned, with no copy made here, so whether callers share one list
    // depends on the module.
    ArrayList<DropMenuBean> provided = module.dropMenuBeanArrayList();
    // Only a null list is rejected; an empty list passes through.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ArrayList<DropMenuBean>> create(DiscoveryFragmentModule module) {  
    return new DiscoveryFragmentModule_DropMenuBeanArrayListFactory(module);
  }
}
