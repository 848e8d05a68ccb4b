/*
 * Supplies a ClassifyFragment with a MenuItemAdapter and a ClassifyPresenter. The Builder takes
 * the fragment module and APPComponent, and build() requires both. initialize() builds two
 * independent chains: the adapter from a cached Context, and the presenter from a per-request
 * RemoteAPI plus the cached fragment. inject() gives the fragment a new adapter and presenter
 * through one members injector built over both providers.
 */
package com.belteto.injector.component;

import android.content.Context;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.ClassifyFragmentModule;
import com.belteto.injector.module.ClassifyFragmentModule_GetContextFactory;
import com.belteto.injector.module.ClassifyFragmentModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.ClassifyPresenter;
import com.belteto.mvp.presenter.ClassifyPresenter_Factory;
import com.belteto.ui.adapters.MenuItemAdapter;
import com.belteto.ui.adapters.MenuItemAdapter_Factory;
import com.belteto.ui.fragment.ClassifyFragment;
import com.belteto.ui.fragment.ClassifyFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerClassifyComponent implements ClassifyComponent {

  private Provider<ClassifyFragment> provideMainActivityProvider;
  private Provider<RemoteAPI> getRemoteAPIProvider;
  private Provider<ClassifyPresenter> classifyPresenterProvider;
  private Provider<MenuItemAdapter> menuItemAdapterProvider;
  private Provider<Context> getContextProvider;
  private MembersInjector<ClassifyFragment> classifyFragmentMembersInjector;

  private DaggerClassifyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The two chains share no provider, so the adapter chain can be built before the presenter
   * chain. Both must be complete before the members injector at the end, which takes their
   * providers as arguments.
   */
  private void initialize(final Builder builder) {

    // Context is cached on first use, and every adapter this component creates receives that same
    // object.
    this.getContextProvider =
        ScopedProvider.create(
            ClassifyFragmentModule_GetContextFactory.create(builder.classifyFragmentModule));

    // Unscoped: each get() builds a new adapter from the cached Context, with no field injection
    // afterwards.
    this.menuItemAdapterProvider =
        MenuItemAdapter_Factory.create(
            MembersInjectors.<MenuItemAdapter>noOp(), getContextProvider);

    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            // Asked of APPComponent on each presenter creation; a null result throws rather than
            // reach the presenter.
            RemoteAPI provided = aPPComponent.getRemoteAPI();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Holds one fragment instance from the module and returns it on every get().
    this.provideMainActivityProvider =
        ScopedProvider.create(
            ClassifyFragmentModule_ProvideMainActivityFactory.create(builder.classifyFragmentModule));

    this.classifyPresenterProvider =
        ClassifyPresenter_Factory.create(
            MembersInjectors.<ClassifyPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    // Both providers are read on each inject(), so every call installs a newly built adapter and
    // presenter.
    this.classifyFragmentMembersInjector =
        ClassifyFragment_MembersInjector.create(
            MembersInjectors.noOp(), menuItemAdapterProvider, classifyPresenterProvider);
  }

  @Override
  public void inject(ClassifyFragment classifyFragment) {
    classifyFragmentMembersInjector.injectMembers(classifyFragment);
  }

  public static final class Builder {
    private ClassifyFragmentModule classifyFragmentModule;
    private APPComponent aPPComponent;

    private Builder() {}

    public ClassifyComponent build() {
      // Ensures initialize() never dereferences a missing module or component; failure is an
      // IllegalStateException naming the unset field.
      if (classifyFragmentModule == null) {
        throw new IllegalStateException("classifyFragmentModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerClassifyComponent(this);
    }

    public Builder classifyFragmentModule(ClassifyFragmentModule classifyFragmentModule) {
      if (classifyFragmentModule == null) {
        throw new NullPointerException("classifyFragmentModule");
      }
      this.classifyFragmentModule = classifyFragmentModule;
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
