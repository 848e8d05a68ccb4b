/*
 * Wires the dependencies of SearchBusinessFragment with Dagger. A Builder collects a
 * SearchBusinessModule and an APPComponent, and build() checks both before constructing the
 * component. initialize() then chains providers so that each one receives the providers it depends
 * on. The module-backed values (the default flag, the DiscoveryPresenter, the Context and the
 * fragment) are wrapped in ScopedProvider, so each is made once per component, while RemoteAPI is
 * fetched from the APPComponent on every request. inject() runs the fragment's members injector,
 * which pulls a DiscoveryViewItemAdapter and a SearchBusinessPresenter from these providers.
 */
package com.belteto.injector.component;

import android.content.Context;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.SearchBusinessModule;
import com.belteto.injector.module.SearchBusinessModule_DefaultFlagFactory;
import com.belteto.injector.module.SearchBusinessModule_DiscoveryPresenterFactory;
import com.belteto.injector.module.SearchBusinessModule_GetContextFactory;
import com.belteto.injector.module.SearchBusinessModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.DiscoveryPresenter;
import com.belteto.mvp.presenter.SearchBusinessPresenter;
import com.belteto.mvp.presenter.SearchBusinessPresenter_Factory;
import com.belteto.ui.adapters.DaggerSearchBusinessComponent_PackageProxy;
import com.belteto.ui.adapters.DiscoveryViewITopAdapter_Factory;
import com.belteto.ui.adapters.DiscoveryViewItemAdapter;
import com.belteto.ui.adapters.DiscoveryViewItemAdapter_Factory;
import com.belteto.ui.adapters.DiscoveryViewItemAdapter_MembersInjector;
import com.belteto.ui.fragment.SearchBusinessFragment;
import com.belteto.ui.fragment.SearchBusinessFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSearchBusinessComponent implements SearchBusinessComponent {

    /**
     * Every field below stays null until initialize assigns it, so none of them may be read before
     * the constructor finishes.
     */
    private MembersInjector<SearchBusinessFragment> searchBusinessFragmentMembersInjector;
    private Provider<Integer> defaultFlagProvider;
    private Provider<RemoteAPI> getRemoteAPIProvider;
    private Provider<DiscoveryPresenter> discoveryPresenterProvider;
    private Provider<Context> getContextProvider;
    private MembersInjector<DiscoveryViewItemAdapter> discoveryViewItemAdapterMembersInjector;
    private Provider<DiscoveryViewItemAdapter> discoveryViewItemAdapterProvider;
    private Provider<SearchBusinessFragment> provideMainActivityProvider;
    private Provider<SearchBusinessPresenter> searchBusinessPresenterProvider;

    private DaggerSearchBusinessComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once, from the constructor. Each create call captures the field values current at that
     * moment, so a provider has to be built after every provider it takes. Moving the
     * discoveryPresenterProvider assignment above getRemoteAPIProvider, for example, would hand
     * that factory null. The module and APPComponent are read from the builder only here, so
     * changing the Builder after build() does not affect this component.
     */
    private void initialize(final Builder builder) {
        this.defaultFlagProvider = ScopedProvider.create(SearchBusinessModule_DefaultFlagFactory.create(builder.searchBusinessModule));
        // Unscoped bridge to the parent component. Each get() calls getRemoteAPI() again instead
        // of caching, and a null result becomes a NullPointerException rather than being injected.
        this.getRemoteAPIProvider = new Factory<RemoteAPI>() {
            private final APPComponent aPPComponent = builder.aPPComponent;

            @Override
            public RemoteAPI get() {
                RemoteAPI provided = aPPComponent.getRemoteAPI();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        this.discoveryPresenterProvider = ScopedProvider.create(SearchBusinessModule_DiscoveryPresenterFactory.create(builder.searchBusinessModule, getRemoteAPIProvider));
        // The proxy is created by its field initializer further down, which Java runs before the
        // constructor body, so it is already non-null here. This provider is not wrapped in
        // ScopedProvider, so this component does not cache the top adapter it yields.
        this.com_belteto_ui_adapters_Proxy.discoveryViewITopAdapterProvider = DiscoveryViewITopAdapter_Factory.create(MembersInjectors.noOp(), defaultFlagProvider, discoveryPresenterProvider);
        // Each DiscoveryViewItemAdapter receives its top adapter through this injector after it is
        // constructed.
        this.discoveryViewItemAdapterMembersInjector = DiscoveryViewItemAdapter_MembersInjector.create(MembersInjectors.noOp(), com_belteto_ui_adapters_Proxy.discoveryViewITopAdapterProvider);
        this.getContextProvider = ScopedProvider.create(SearchBusinessModule_GetContextFactory.create(builder.searchBusinessModule));
        // Builds the item adapter from the scoped Context and then applies the members injector
        // above, which is why that injector has to exist first.
        this.discoveryViewItemAdapterProvider = DiscoveryViewItemAdapter_Factory.create(discoveryViewItemAdapterMembersInjector, getContextProvider);
        this.provideMainActivityProvider = ScopedProvider.create(SearchBusinessModule_ProvideMainActivityFactory.create(builder.searchBusinessModule));
        // Unscoped, so this component does not reuse a presenter. It combines the RemoteAPI bridge
        // with the fragment that the module supplied and ScopedProvider cached.
        this.searchBusinessPresenterProvider = SearchBusinessPresenter_Factory.create(MembersInjectors.<SearchBusinessPresenter>noOp(), getRemoteAPIProvider, provideMainActivityProvider);
        this.searchBusinessFragmentMembersInjector = SearchBusinessFragment_MembersInjector.create(MembersInjectors.noOp(), discoveryViewItemAdapterProvider, searchBusinessPresenterProvider);
    }

    @Override
    public void inject(SearchBusinessFragment fragment) {
        // Call only on a component returned by build(). Injecting twice asks the unscoped adapter
        // and presenter providers again, while the Context and DiscoveryPresenter stay the cached
        // ones.
        searchBusinessFragmentMembersInjector.injectMembers(fragment);
    }

    private final DaggerSearchBusinessComponent_PackageProxy com_belteto_ui_adapters_Proxy = new DaggerSearchBusinessComponent_PackageProxy();

    /**
     * Setters reject null at once with NullPointerException, while build() reports an input that
     * was never set with IllegalStateException, checking the module first.
     */
    public static final class Builder {
        private SearchBusinessModule searchBusinessModule;
        private APPComponent aPPComponent;

        private Builder() {
        }

        /**
         * Each call creates a separate component with its own ScopedProvider caches, so two builds
         * do not share a cached DiscoveryPresenter or Context.
         */
        public SearchBusinessComponent build() {
            if (searchBusinessModule == null) {
                throw new IllegalStateException("searchBusinessModule must be set");
            }
            if (aPPComponent == null) {
                throw new IllegalStateException("aPPComponent must be set");
            }
            return new DaggerSearchBusinessComponent(this);
        }

        public Builder searchBusinessModule(SearchBusinessModule searchBusinessModule) {
            if (searchBusinessModule == null) {
                throw new NullPointerException("searchBusinessModule");
            }
            this.searchBusinessModule = searchBusinessModule;
            return this;
        }

        public Builder aPPComponent(APPComponent aPPComponent) {
            if (aPPComponent == null) {
                throw new NullPointerException("aPPComponent");
            }
            this.aPPComponent = aPPComponent;
            return this;
        }
    }
}
