/*
 * Sets up injection for BusinessFragment. The builder gathers a BusinessFragmentModule and a
 * parent APPComponent, and build() checks that both are present. initialize links a RemoteAPI
 * provider backed by the parent and a scoped BusinessFragment provider from the module into the
 * BusinessFragmentPresenter factory. The fragment's members injector draws on that factory when
 * inject(BusinessFragment) is called.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.BusinessFragmentModule;
import com.belteto.injector.module.BusinessFragmentModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.BusinessFragmentPresenter;
import com.belteto.mvp.presenter.BusinessFragmentPresenter_Factory;
import com.belteto.ui.fragment.BusinessFragment;
import com.belteto.ui.fragment.BusinessFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerBusinessFragmentComponent implements BusinessFragmentComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;
  /**
   * Despite its name, this field supplies a BusinessFragment, taken from the module's factory and
   * cached by ScopedProvider.
   */
  private Provider<BusinessFragment> provideMainActivityProvider;
  private Provider<BusinessFragmentPresenter> businessFragmentPresenterProvider;
  private MembersInjector<BusinessFragment> businessFragmentMembersInjector;

  private DaggerBusinessFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The assignments follow dependency order. Later factories read these fields at creation time,
    // so a reordered step would receive null.
    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          // Captured when the component is built, so this provider always uses that parent.
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            RemoteAPI provided = aPPComponent.getRemoteAPI();
            // Turns a null from the parent into an immediate NullPointerException rather than a
            // null presenter argument.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideMainActivityProvider =
        ScopedProvider.create(
            BusinessFragmentModule_ProvideMainActivityFactory.create(builder.businessFragmentModule));

    // This presenter factory receives both providers. The fragment it is given is the single
    // cached instance.
    this.businessFragmentPresenterProvider =
        BusinessFragmentPresenter_Factory.create(
            MembersInjectors.<BusinessFragmentPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    this.businessFragmentMembersInjector =
        BusinessFragment_MembersInjector.create(
            MembersInjectors.noOp(), businessFragmentPresenterProvider);
  }

  @Override
  public void inject(BusinessFragment businessFragment) {
    // Delegates to the members injector, which takes a presenter from
    // businessFragmentPresenterProvider.
    businessFragmentMembersInjector.injectMembers(businessFragment);
  }

  public static final class Builder {
    private BusinessFragmentModule businessFragmentModule;
    private APPComponent aPPComponent;

    private Builder() {}

    public BusinessFragmentComponent build() {
      // Both checks must pass before the private constructor runs. The module is validated first.
      if (businessFragmentModule == null) {
        throw new IllegalStateException("businessFragmentModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerBusinessFragmentComponent(this);
    }

    public Builder businessFragmentModule(BusinessFragmentModule businessFragmentModule) {
      // Null throws NullPointerException naming the argument. A later call replaces an earlier
      // module.
      if (businessFragmentModule == null) {
        throw new NullPointerException("businessFragmentModule");
      }
      this.businessFragmentModule = businessFragmentModule;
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
