/*
 * Assembles the objects a DiscoveryFragment needs: a presenter, a drop-down menu adapter over an
 * ArrayList of DropMenuBean, and an item adapter that itself receives a top-adapter provider. The
 * Builder takes a DiscoveryFragmentModule and an APPComponent. initialize() links the providers so
 * that each one is created after everything it depends on. The module supplies the Context, the
 * fragment, the menu list and an Integer flag, and each of these is cached once per component.
 * RemoteAPI is fetched from the APPComponent on every request. inject() fills the fragment from
 * the menu adapter, menu list, presenter and item adapter providers.
 */
package com.belteto.injector.component;

import android.content.Context;

import com.baiiu.filter.bean.DropMenuBean;
import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.DiscoveryFragmentModule;
import com.belteto.injector.module.DiscoveryFragmentModule_DefaultFlagFactory;
import com.belteto.injector.module.DiscoveryFragmentModule_DropMenuBeanArrayListFactory;
import com.belteto.injector.module.DiscoveryFragmentModule_GetContextFactory;
import com.belteto.injector.module.DiscoveryFragmentModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.DiscoveryPresenter;
import com.belteto.mvp.presenter.DiscoveryPresenter_Factory;
import com.belteto.ui.adapters.DaggerDiscoveryFragmentComponent_PackageProxy;
import com.belteto.ui.adapters.DiscoveryViewITopAdapter_Factory;
import com.belteto.ui.adapters.DiscoveryViewItemAdapter;
import com.belteto.ui.adapters.DiscoveryViewItemAdapter_Factory;
import com.belteto.ui.adapters.DiscoveryViewItemAdapter_MembersInjector;
import com.belteto.ui.adapters.DropMenuAdapter;
import com.belteto.ui.adapters.DropMenuAdapter_Factory;
import com.belteto.ui.fragment.DiscoveryFragment;
import com.belteto.ui.fragment.DiscoveryFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.ArrayList;

import javax.inject.Provider;

public final class DaggerDiscoveryFragmentComponent implements DiscoveryFragmentComponent {
  /**
   * The top-adapter provider is kept in a field of this proxy object, which lives in the adapters
   * package. It is set in initialize() and read back later in the same method.
   */
  private final DaggerDiscoveryFragmentComponent_PackageProxy packageProxy =
      new DaggerDiscoveryFragmentComponent_PackageProxy();

  private Provider<Context> getContextProvider;

  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<DiscoveryFragment> provideMainActivityProvider;

  private Provider<DiscoveryPresenter> discoveryPresenterProvider;

  private Provider<ArrayList<DropMenuBean>> dropMenuBeanArrayListProvider;

  private Provider<DropMenuAdapter> dropMenuAdapterProvider;

  private Provider<Integer> defaultFlagProvider;

  private MembersInjector<DiscoveryViewItemAdapter> discoveryViewItemAdapterMembersInjector;

  private Provider<DiscoveryViewItemAdapter> discoveryViewItemAdapterProvider;

  private MembersInjector<DiscoveryFragment> discoveryFragmentMembersInjector;

  /**
   * Only reachable through Builder.build(), which has already checked both inputs; the assert adds
   * nothing unless assertions are enabled.
   */
  private DaggerDiscoveryFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Cached, so the DropMenuAdapter and the item adapter built by this component receive the same
    // Context.
    this.getContextProvider = ScopedProvider.create(DiscoveryFragmentModule_GetContextFactory.create(builder.discoveryFragmentModule));

    // Not cached: every get() calls the APPComponent again. The APPComponent reference is copied
    // when initialize runs, and a null result throws NullPointerException right here.
    this.getRemoteAPIProvider = new Factory<RemoteAPI>() {
      private final APPComponent aPPComponent = builder.aPPComponent;

      @Override
      public RemoteAPI get() {
        RemoteAPI returnValue = aPPComponent.getRemoteAPI();
        if (returnValue == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    // Cached per component; the presenter factory receives the same fragment instance on every
    // get().
    this.provideMainActivityProvider = ScopedProvider.create(DiscoveryFragmentModule_ProvideMainActivityFactory.create(builder.discoveryFragmentModule));

    // Not wrapped in ScopedProvider, so this component adds no caching of its own. The
    // DropMenuAdapter, the top adapter and the fragment each draw from this provider separately.
    this.discoveryPresenterProvider = DiscoveryPresenter_Factory.create(
        MembersInjectors.<DiscoveryPresenter>noOp(), getRemoteAPIProvider, provideMainActivityProvider);

    // Cached, so the fragment and its DropMenuAdapter get the very same list object; a change made
    // through one is seen by the other.
    this.dropMenuBeanArrayListProvider = ScopedProvider.create(DiscoveryFragmentModule_DropMenuBeanArrayListFactory.create(builder.discoveryFragmentModule));

    this.dropMenuAdapterProvider = DropMenuAdapter_Factory.create(
        getContextProvider, discoveryPresenterProvider, dropMenuBeanArrayListProvider);

    // The module's Integer flag is cached as well; the top-adapter factory reads it together with
    // the presenter.
    this.defaultFlagProvider = ScopedProvider.create(DiscoveryFragmentModule_DefaultFlagFactory.create(builder.discoveryFragmentModule));

    // Has to be assigned before the members injector below reads it back from the proxy; with the
    // two steps reversed, the injector would hold a null provider.
    this.packageProxy.discoveryViewITopAdapterProvider = DiscoveryViewITopAdapter_Factory.create(
        MembersInjectors.noOp(), defaultFlagProvider, discoveryPresenterProvider);

    this.discoveryViewItemAdapterMembersInjector =
        DiscoveryViewItemAdapter_MembersInjector.create(
            MembersInjectors.noOp(),
            packageProxy.discoveryViewITopAdapterProvider);

    // Takes both the Context provider and the members injector that carries the top-adapter
    // provider, which is why that injector is created first.
    this.discoveryViewItemAdapterProvider = DiscoveryViewItemAdapter_Factory.create(discoveryViewItemAdapterMembersInjector, getContextProvider);

    // Assigned last because it takes four providers built above; any of them still unassigned at
    // this point would be passed as null.
    this.discoveryFragmentMembersInjector =
        DiscoveryFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            dropMenuAdapterProvider,
            dropMenuBeanArrayListProvider,
            discoveryPresenterProvider, discoveryViewItemAdapterProvider);
  }

  @Override
  public void inject(DiscoveryFragment discoveryFragment) {
    // Sets the fragment's injected members from the providers wired in initialize().
    discoveryFragmentMembersInjector.injectMembers(discoveryFragment);
  }

  public static final class Builder {
    private DiscoveryFragmentModule discoveryFragmentModule;

    private APPComponent aPPComponent;

    private Builder() {
    }

    /**
     * Both inputs are required; a missing one raises IllegalStateException before any provider is
     * created.
     */
    public DiscoveryFragmentComponent build() {
      if (discoveryFragmentModule == null) {
        throw new IllegalStateException("discoveryFragmentModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerDiscoveryFragmentComponent(this);
    }

    /**
     * Null is rejected immediately, so build() only fails on this field if the setter was never
     * called.
     */
    public Builder discoveryFragmentModule(DiscoveryFragmentModule discoveryFragmentModule) {
      if (discoveryFragmentModule == null) {
        throw new NullPointerException("discoveryFragmentModule");
      }
      this.discoveryFragmentModule = discoveryFragmentModule;
      return this;
    }

    /**
     * Same null check as the module setter. Calling it again replaces the stored component, which
     * is read only once build() runs.
     */
    public Builder aPPComponent(APPComponent aPPComponent) {
      if (aPPComponent == null) {
        throw new NullPointerException("aPPComponent");
      }
      this.aPPComponent = aPPComponent;
      return this;
    }
  }
}
