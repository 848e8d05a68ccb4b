/*
 * Assembles the injection graph for SearchProjectFragment, which needs only a
 * SearchProjectPresenter. The Builder requires a SearchProjectModule and an APPComponent. build()
 * validates both, and the constructor then runs initialize(). initialize() links a per-call
 * RemoteAPI bridge to the parent component, a ScopedProvider over the module's fragment, and an
 * unscoped presenter factory that combines the two. inject() fills the fragment's members from
 * that presenter factory.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.SearchProjectModule;
import com.belteto.injector.module.SearchProjectModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.SearchProjectPresenter;
import com.belteto.mvp.presenter.SearchProjectPresenter_Factory;
import com.belteto.ui.fragment.SearchProjectFragment;
import com.belteto.ui.fragment.SearchProjectFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSearchProjectComponent implements SearchProjectComponent {

    private MembersInjector<SearchProjectFragment> searchProjectFragmentMembersInjector;
    private Provider<RemoteAPI> getRemoteAPIProvider;
    private Provider<SearchProjectFragment> provideMainActivityProvider;
    private Provider<SearchProjectPresenter> searchProjectPresenterProvider;

    private DaggerSearchProjectComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Copies the APPComponent out of the builder once, so later builder changes do not reach
        // it. Each get() still calls getRemoteAPI() afresh and rejects a null result.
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
        // ScopedProvider keeps the first value the module returns for the life of this component,
        // so every presenter built here gets the same fragment.
        this.provideMainActivityProvider = ScopedProvider.create(SearchProjectModule_ProvideMainActivityFactory.create(builder.searchProjectModule));
        // Has to follow the two providers above, because the factory stores whatever those fields
        // hold at this moment.
        this.searchProjectPresenterProvider = SearchProjectPresenter_Factory.create(MembersInjectors.<SearchProjectPresenter>noOp(), getRemoteAPIProvider, provideMainActivityProvider);
        this.searchProjectFragmentMembersInjector = SearchProjectFragment_MembersInjector.create(MembersInjectors.noOp(), searchProjectPresenterProvider);
    }

    @Override
    public void inject(SearchProjectFragment fragment) {
        // Each call requests a presenter from an unscoped factory, so this component does not
        // reuse one across calls.
        searchProjectFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private SearchProjectModule searchProjectModule;
        private APPComponent aPPComponent;

        private Builder() {
        }

        /**
         * Both inputs are mandatory. Setting one of them to null is refused earlier by its setter,
         * so reaching either exception means that setter was never called.
         */
        public SearchProjectComponent build() {
            if (searchProjectModule == null) {
                throw new IllegalStateException("searchProjectModule must be set");
            }
            if (aPPComponent == null) {
                throw new IllegalStateException("aPPComponent must be set");
            }
            return new DaggerSearchProjectComponent(this);
        }

        public Builder searchProjectModule(SearchProjectModule searchProjectModule) {
            if (searchProjectModule == null) {
                throw new NullPointerException("searchProjectModule");
            }
            this.searchProjectModule = searchProjectModule;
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
