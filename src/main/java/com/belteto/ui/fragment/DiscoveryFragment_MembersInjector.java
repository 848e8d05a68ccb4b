/*
 * Fills the injected fields of DiscoveryFragment from one Provider per field, after first running
 * the BaseFragment injector on the same instance. Each injectMembers call takes a fresh get() from
 * every provider. discoveryPresenter and refreshAdapter are static in DiscoveryFragment, so
 * injecting any instance overwrites the values all instances share.
 */
package com.belteto.ui.fragment;

import com.baiiu.filter.bean.DropMenuBean;
import com.belteto.mvp.presenter.DiscoveryPresenter;
import com.belteto.ui.adapters.DiscoveryViewItemAdapter;
import com.belteto.ui.adapters.DropMenuAdapter;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class DiscoveryFragment_MembersInjector
    implements MembersInjector<DiscoveryFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<DropMenuAdapter> dropMenuAdapterProvider;
  private final Provider<ArrayList<DropMenuBean>> titlesProvider;
  private final Provider<DiscoveryPresenter> discoveryPresenterProvider;
  private final Provider<DiscoveryViewItemAdapter> refreshAdapterProvider;

  public DiscoveryFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<DropMenuAdapter> dropMenuAdapterProvider,
      Provider<ArrayList<DropMenuBean>> titlesProvider,
      Provider<DiscoveryPresenter> discoveryPresenterProvider,
      Provider<DiscoveryViewItemAdapter> refreshAdapterProvider) {
    // These checks run only with JVM assertions enabled; otherwise a null provider surfaces later,
    // inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dropMenuAdapterProvider != null;
    this.dropMenuAdapterProvider = dropMenuAdapterProvider;
    assert titlesProvider != null;
    this.titlesProvider = titlesProvider;
    assert discoveryPresenterProvider != null;
    this.discoveryPresenterProvider = discoveryPresenterProvider;
    assert refreshAdapterProvider != null;
    this.refreshAdapterProvider = refreshAdapterProvider;
  }

  @Override
  public void injectMembers(DiscoveryFragment instance) {
    // A null target fails at once, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class members are filled before this class's fields.
    supertypeInjector.injectMembers(instance);
    instance.dropMenuAdapter = dropMenuAdapterProvider.get();
    instance.titles = titlesProvider.get();
    // Written through the instance, but the field is static, so this replaces the shared
    // presenter.
    instance.discoveryPresenter = discoveryPresenterProvider.get();
    instance.refreshAdapter = refreshAdapterProvider.get();
  }

  /**
   * Factory equivalent to calling the constructor with the same five arguments.
   */
  public static MembersInjector<DiscoveryFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<DropMenuAdapter> dropMenuAdapterProvider,
      Provider<ArrayList<DropMenuBean>> titlesProvider,
      Provider<DiscoveryPresenter> discoveryPresenterProvider,
      Provider<DiscoveryViewItemAdapter> refreshAdapterProvider) {
    return new DiscoveryFragment_MembersInjector(
        supertypeInjector,
        dropMenuAdapterProvider,
        titlesProvider,
        discoveryPresenterProvider,
        refreshAdapterProvider);
  }
}
