/*
 * Dagger factory that returns a new ItemRecommendAdapter on each get, held as a single enum
 * instance.
 */
package com.belteto.ui.adapters;

import dagger.internal.Factory;

public enum ItemRecommendAdapter_Factory implements Factory<ItemRecommendAdapter> {
  INSTANCE;

  @Override public ItemRecommendAdapter get() {  
    return new ItemRecommendAdapter();
  }

  public static Factory<ItemRecommendAdapter> create() {
    return INSTANCE;
  }
}
