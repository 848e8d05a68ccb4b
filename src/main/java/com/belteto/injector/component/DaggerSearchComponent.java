/*
 * Builds the injector for SearchActivity from a SearchActivityModule and the parent APPComponent,
 * both of which the Builder requires before build() succeeds. initialize() creates the providers
 * in dependency order. The activity and the Context come from the module through ScopedProvider
 * and are made once per component. RemoteAPI is requested from the APPComponent on every call, and
 * SearchPresenter and SearchAdapter are assembled from these providers without caching. inject()
 * hands a presenter and an adapter to the activity through its members injector.
 */
package com.belteto.injector.component;

import android.content.Context;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.SearchActivityModule;
import com.belteto.injector.module.SearchActivityModule_GetContextFactory;
import com.belteto.injector.module.SearchActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.SearchPresenter;
import com.belteto.mvp.presenter.SearchPresenter_Factory;
import com.belteto.ui.activity.SearchActivity;
import com.belteto.ui.activity.SearchActivity_MembersInjector;
import com.belteto.ui.adapters.SearchAdapter;
import com.belteto.ui.adapters.SearchAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSearchComponent implements SearchComponent {

    private MembersInjector<SearchActivity> searchActivityMembersInjector;
    private Provider<RemoteAPI> getRemoteAPIProvider;
    private Provider<SearchActivity> provideMainActivityProvider;
    private Provider<SearchPresenter> searchPresenterProvider;
    private Provider<Context> getContextProvider;
    private Provider<SearchAdapter> searchAdapterProvider;

    private DaggerSearchComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Each get() delegates to APPComponent.getRemoteAPI() with no caching and throws
        // NullPointerException on a null result, so a missing RemoteAPI fails at injection time
        // instead of later inside the presenter.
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
        // Must be created before searchPresenterProvider, because the presenter factory stores
        // this field's current value; reversing the two would give it null.
        this.provideMainActivityProvider = ScopedProvider.create(SearchActivityModule_ProvideMainActivityFactory.create(builder.searchActivityModule));
        this.searchPresenterProvider = SearchPresenter_Factory.create(MembersInjectors.<SearchPresenter>noOp(), getRemoteAPIProvider, provideMainActivityProvider);
        this.getContextProvider = ScopedProvider.create(SearchActivityModule_GetContextFactory.create(builder.searchActivityModule));
        // The adapter needs only the scoped Context. Its members injector is a no-op, so nothing
        // is set on it after construction.
        this.searchAdapterProvider = SearchAdapter_Factory.create(MembersInjectors.<SearchAdapter>noOp(), getContextProvider);
        this.searchActivityMembersInjector = SearchActivity_MembersInjector.create(MembersInjectors.noOp(), searchPresenterProvider, searchAdapterProvider);
    }

    @Override
    public void inject(SearchActivity activity) {
        // Each call asks the unscoped presenter and adapter providers again, while the activity
        // and Context stay the cached ones.
        searchActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private SearchActivityModule searchActivityModule;
        private APPComponent aPPComponent;

        private Builder() {
        }

        /**
         * Checks the module before the APPComponent, so when neither is set the message names
         * searchActivityModule.
         */
        public SearchComponent build() {
            if (searchActivityModule == null) {
                throw new IllegalStateException("searchActivityModule must be set");
            }
            if (aPPComponent == null) {
                throw new IllegalStateException("aPPComponent must be set");
            }
            return new DaggerSearchComponent(this);
        }

        public Builder searchActivityModule(SearchActivityModule searchActivityModule) {
            if (searchActivityModule == null) {
                throw new NullPointerException("searchActivityModule");
            }
            this.searchActivityModule = searchActivityModule;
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
