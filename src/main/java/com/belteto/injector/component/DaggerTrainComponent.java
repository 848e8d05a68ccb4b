/*
 * Prepares the injected members of a TrainFragment from a TrainFragmentModule and an APPComponent,
 * both given through the Builder. initialize first makes a provider that reads RemoteAPI from the
 * APPComponent and a cached provider of the fragment from the module. It hands both to the
 * TrainPresenter factory, and the resulting presenter provider backs the members injector that
 * inject runs on a fragment.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.TrainFragmentModule;
import com.belteto.injector.module.TrainFragmentModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.TrainPresenter;
import com.belteto.mvp.presenter.TrainPresenter_Factory;
import com.belteto.ui.fragment.TrainFragment;
import com.belteto.ui.fragment.TrainFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerTrainComponent implements TrainComponent {
    private Provider<RemoteAPI> getRemoteAPIProvider;

    /**
     * Although the field is named for an activity, it provides the TrainFragment, cached after the
     * first get.
     */
    private Provider<TrainFragment> provideMainActivityProvider;

    private Provider<TrainPresenter> trainPresenterProvider;

    private MembersInjector<TrainFragment> trainFragmentMembersInjector;

    private DaggerTrainComponent(Builder builder) {
        // Effective only with assertions enabled; otherwise a null builder fails inside initialize
        // with a NullPointerException.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each factory takes the provider fields as they stand when it is created, so the assignments
     * must stay in this order.
     */
    private void initialize(final Builder builder) {

        this.getRemoteAPIProvider = new Factory<RemoteAPI>() {
            // Taken from the builder once, at factory construction.
            private final APPComponent aPPComponent = builder.aPPComponent;

            @Override
            public RemoteAPI get() {
                RemoteAPI provided = aPPComponent.getRemoteAPI();
                // A null RemoteAPI is rejected here and never reaches the presenter.
                if (provided == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.provideMainActivityProvider =
                ScopedProvider.create(
                        TrainFragmentModule_ProvideMainActivityFactory.create(builder.trainFragmentModule));

        // Not wrapped in ScopedProvider, so no presenter is held by this component.
        this.trainPresenterProvider =
                TrainPresenter_Factory.create(
                        MembersInjectors.<TrainPresenter>noOp(),
                        getRemoteAPIProvider,
                        provideMainActivityProvider);

        this.trainFragmentMembersInjector =
                TrainFragment_MembersInjector.create(
                        MembersInjectors.noOp(), trainPresenterProvider);
    }

    /**
     * Injects the fragment's members through the presenter provider.
     */
    @Override
    public void inject(TrainFragment mTrainFragment) {
        trainFragmentMembersInjector.injectMembers(mTrainFragment);
    }

    public static final class Builder {
        private TrainFragmentModule trainFragmentModule;

        private APPComponent aPPComponent;

        private Builder() {
        }

        public TrainComponent build() {
            // Fails with IllegalStateException if either input is missing, naming the module when
            // both are.
            if (trainFragmentModule == null) {
                throw new IllegalStateException("trainFragmentModule must be set");
            }
            if (aPPComponent == null) {
                throw new IllegalStateException("aPPComponent must be set");
            }
            return new DaggerTrainComponent(this);
        }

        public Builder trainFragmentModule(TrainFragmentModule trainFragmentModule) {
            // A null module throws before the field is touched.
            if (trainFragmentModule == null) {
                throw new NullPointerException("trainFragmentModule");
            }
            this.trainFragmentModule = trainFragmentModule;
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
