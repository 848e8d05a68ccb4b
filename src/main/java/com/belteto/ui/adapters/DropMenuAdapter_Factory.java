/*
 * Creates a new DropMenuAdapter on each get() call from the Context, DiscoveryPresenter and title
 * list held by three providers.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import com.baiiu.filter.bean.DropMenuBean;
import com.belteto.mvp.presenter.DiscoveryPresenter;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class DropMenuAdapter_Factory implements Factory<DropMenuAdapter> {
  private final Provider<Context> contextProvider;
  private final Provider<DiscoveryPresenter> _mDiscoveryPresenterProvider;
  private final Provider<ArrayList<DropMenuBean>> dropMenuBeanArrayListProvider;

  public DropMenuAdapter_Factory(
      Provider<Context> contextProvider,
      Provider<DiscoveryPresenter> _mDiscoveryPresenterProvider,
      Provider<ArrayList<DropMenuBean>> dropMenuBeanArrayListProvider) {  
    // These checks run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert _mDiscoveryPresenterProvider != null;
    this._mDiscoveryPresenterProvider = _mDiscoveryPresenterProvider;  
    assert dropMenuBeanArrayListProvider != null;
    this.dropMenuBeanArrayListProvider = dropMenuBeanArrayListProvider;  
  }

  @Override
  public DropMenuAdapter get() {  
    // Every provider is asked again on each call, so two adapters share a presenter or title list
    // only if the provider returns the same object.
    return new DropMenuAdapter(
        contextProvider.get(), _mDiscoveryPresenterProvider.get(), dropMenuBeanArrayListProvider.get());  
  }

  public static Factory<DropMenuAdapter> create(
      Provider<Context> contextProvider,
      Provider<DiscoveryPresenter> _mDiscoveryPresenterProvider,
      Provider<ArrayList<DropMenuBean>> dropMenuBeanArrayListProvider) {  
    return new DropMenuAdapter_Factory(contextProvider, _mDiscoveryPresenterProvider, dropMenuBeanArrayListProvider);
  }
}
