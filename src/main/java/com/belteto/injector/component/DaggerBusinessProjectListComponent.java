/*
 * Wires a BusinessProjectListActivity to its presenter and list adapter. The Builder collects the
 * activity module and the shared APPComponent, and build() refuses to continue if either is
 * missing. The private constructor then runs initialize() once to chain the providers. RemoteAPI
 * is fetched from APPComponent on every request. The activity, Context and layout Integer come
 * from the module through ScopedProvider, so each is made once per component. The presenter
 * combines the RemoteAPI and activity providers, the adapter takes the layout plus a Context
 * members injector, and inject() hands both to the activity's members injector.
 */
package com.belteto.injector.component;

import android.content.Context;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.BusinessProjectListActivityModule;
import com.belteto.injector.module.BusinessProjectListActivityModule_GetContextFactory;
import com.belteto.injector.module.BusinessProjectListActivityModule_ProvideMainActivityFactory;
import com.belteto.injector.module.BusinessProjectListActivityModule_SetlayoutFactory;
import com.belteto.mvp.presenter.BusinessProjectListPresenter;
import com.belteto.mvp.presenter.BusinessProjectListPresenter_Factory;
import com.belteto.ui.activity.BusinessProjectListActivity;
import com.belteto.ui.activity.BusinessProjectListActivity_MembersInjector;
import com.belteto.ui.adapters.BusinessProjectListAdapter;
import com.belteto.ui.adapters.BusinessProjectListAdapter_Factory;
import com.belteto.ui.adapters.BusinessProjectListAdapter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerBusinessProjectListComponent implements BusinessProjectListComponent {

  /**
   * Not cached: each get() asks APPComponent again, so every new presenter triggers a fresh
   * lookup.
   */
  private Provider<RemoteAPI> getRemoteAPIProvider;
  private Provider<BusinessProjectListActivity> provideMainActivityProvider;
  private Provider<BusinessProjectListPresenter> businessProjectListPresenterProvider;
  private Provider<Context> getContextProvider;
  private MembersInjector<BusinessProjectListAdapter> businessProjectListAdapterMembersInjector;
  private Provider<Integer> setlayoutProvider;
  private Provider<BusinessProjectListAdapter> businessProjectListAdapterProvider;
  private MembersInjector<BusinessProjectListActivity> businessProjectListActivityMembersInjector;

  private DaggerBusinessProjectListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each provider is passed by value into later
   * factories; moving an assignment below its first use would hand null to that factory. The
   * Builder is read only here, except that the RemoteAPI factory keeps its own reference to
   * APPComponent.
   */
  private void initialize(final Builder builder) {

    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            // A null from APPComponent fails here with NullPointerException instead of reaching
            // the presenter's constructor as a null API.
            RemoteAPI provided = aPPComponent.getRemoteAPI();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // ScopedProvider keeps the first instance from the module factory, so every presenter this
    // component creates receives the same activity object.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            BusinessProjectListActivityModule_ProvideMainActivityFactory.create(
                builder.businessProjectListActivityModule));

    // Unscoped, so each get() builds a new presenter from the two providers above; the noOp
    // members injector means nothing further is injected after construction.
    this.businessProjectListPresenterProvider =
        BusinessProjectListPresenter_Factory.create(
            MembersInjectors.<BusinessProjectListPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    this.getContextProvider =
        ScopedProvider.create(
            BusinessProjectListActivityModule_GetContextFactory.create(
                builder.businessProjectListActivityModule));

    // Sets Context on adapter fields after the adapter's constructor runs. It must exist before
    // the adapter provider below, which takes it as an argument.
    this.businessProjectListAdapterMembersInjector =
        BusinessProjectListAdapter_MembersInjector.create(
            MembersInjectors.noOp(), getContextProvider);

    this.setlayoutProvider =
        ScopedProvider.create(
            BusinessProjectListActivityModule_SetlayoutFactory.create(
                builder.businessProjectListActivityModule));

    // Each get() makes a new adapter from the cached layout Integer and then applies the Context
    // members injector.
    this.businessProjectListAdapterProvider =
        BusinessProjectListAdapter_Factory.create(
            businessProjectListAdapterMembersInjector, setlayoutProvider);

    this.businessProjectListActivityMembersInjector =
        BusinessProjectListActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            businessProjectListPresenterProvider,
            businessProjectListAdapterProvider);
  }

  /**
   * Calling inject() again on the same activity installs a new presenter and a new adapter,
   * because neither of their providers is scoped.
   */
  @Override
  public void inject(BusinessProjectListActivity businessProjectListActivity) {
    businessProjectListActivityMembersInjector.injectMembers(businessProjectListActivity);
  }

  public static final class Builder {
    private BusinessProjectListActivityModule businessProjectListActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Both checks run before construction, so initialize() never reads a null module or component.
     * A setter may be called again before build() to replace its value.
     */
    public BusinessProjectListComponent build() {
      if (businessProjectListActivityModule == null) {
        throw new IllegalStateException("businessProjectListActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerBusinessProjectListComponent(this);
    }

    public Builder businessProjectListActivityModule(
        BusinessProjectListActivityModule businessProjectListActivityModule) {
      if (businessProjectListActivityModule == null) {
        throw new NullPointerException("businessProjectListActivityModule");
      }
      this.businessProjectListActivityModule = businessProjectListActivityModule;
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
