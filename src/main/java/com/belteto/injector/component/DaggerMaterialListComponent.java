/*
 * Supplies a MaterialListActivity with a MaterialListPresenter, using a MaterialListActivityModule
 * and an APPComponent that the nested Builder must be given. initialize links a RemoteAPI provider
 * and a scoped activity provider into MaterialListPresenter_Factory. The activity comes from the
 * module's ProvideAuthenticationActivity factory. The presenter factory is handed to the members
 * injector that inject calls.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.MaterialListActivityModule;
import com.belteto.injector.module.MaterialListActivityModule_ProvideAuthenticationActivityFactory;
import com.belteto.mvp.presenter.MaterialListPresenter;
import com.belteto.mvp.presenter.MaterialListPresenter_Factory;
import com.belteto.ui.activity.MaterialListActivity;
import com.belteto.ui.activity.MaterialListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMaterialListComponent implements MaterialListComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;

  private MembersInjector<MaterialListActivity> materialListActivityMembersInjector;

  private Provider<MaterialListActivity> provideAuthenticationActivityProvider;

  private Provider<MaterialListPresenter> materialListPresenterProvider;

  private DaggerMaterialListComponent(Builder builder) {
    // Runs initialize exactly once per component, with a builder that build() has already
    // validated.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          // The APPComponent is copied into the factory, so get() no longer depends on the
          // builder.
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            // Nothing is cached here: each get() calls getRemoteAPI() again and throws
            // NullPointerException if it returns null.
            RemoteAPI returnValue = aPPComponent.getRemoteAPI();
            if (returnValue == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return returnValue;
          }
        };

    // This provider yields a MaterialListActivity, and ScopedProvider returns the same instance
    // after the first get(). It is assigned before the presenter factory that reads it.
    this.provideAuthenticationActivityProvider =
        ScopedProvider.create(
            MaterialListActivityModule_ProvideAuthenticationActivityFactory.create(
                builder.materialListActivityModule));

    // This is left unscoped, so the component holds no single MaterialListPresenter. The arguments
    // go RemoteAPI provider first, then activity provider.
    this.materialListPresenterProvider =
        MaterialListPresenter_Factory.create(
            MembersInjectors.<MaterialListPresenter>noOp(),
            getRemoteAPIProvider,
            provideAuthenticationActivityProvider);

    this.materialListActivityMembersInjector =
        MaterialListActivity_MembersInjector.create(
            MembersInjectors.noOp(), materialListPresenterProvider);
  }

  @Override
  public void inject(MaterialListActivity materialListActivity) {
    materialListActivityMembersInjector.injectMembers(materialListActivity);
  }

  public static final class Builder {
    private MaterialListActivityModule materialListActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * The module is checked before the APPComponent, so when both are missing the error names the
     * module.
     */
    public MaterialListComponent build() {
      if (materialListActivityModule == null) {
        throw new IllegalStateException("materialListActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerMaterialListComponent(this);
    }

    public Builder materialListActivityModule(MaterialListActivityModule materialListActivityModule) {
      if (materialListActivityModule == null) {
        throw new NullPointerException("materialListActivityModule");
      }
      this.materialListActivityModule = materialListActivityModule;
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
