/*
 * Wires MySignUpListFragment's dependencies with Dagger. From a MySignUpListFragmentModule and an
 * APPComponent, initialize() builds a presenter factory fed by RemoteAPI and the module's fragment
 * provider. It also builds an adapter factory fed by a Context taken from the same module.
 * inject() passes the fragment to a members injector that draws on both the presenter and the
 * adapter providers, so every provider must exist before that injector is created.
 */
package com.belteto.injector.component;

import android.content.Context;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.MySignUpListFragmentModule;
import com.belteto.injector.module.MySignUpListFragmentModule_GetContextFactory;
import com.belteto.injector.module.MySignUpListFragmentModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.MySignUpListPresenter;
import com.belteto.mvp.presenter.MySignUpListPresenter_Factory;
import com.belteto.ui.adapters.MySignUpListViewAdapter;
import com.belteto.ui.adapters.MySignUpListViewAdapter_Factory;
import com.belteto.ui.fragment.MySignUpListFragment;
import com.belteto.ui.fragment.MySignUpListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMySignUpListComponent implements MySignUpListComponent {
  private Provider<MySignUpListFragment> provideMainActivityProvider;

  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<MySignUpListPresenter> mySignUpListPresenterProvider;

  /**
   * Scoped, so the adapter factory reuses the first Context the module supplies for the life of
   * this component.
   */
  private Provider<Context> getContextProvider;

  private Provider<MySignUpListViewAdapter> mySignUpListViewAdapterProvider;

  private MembersInjector<MySignUpListFragment> mySignUpListFragmentMembersInjector;

  private DaggerMySignUpListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // No caching: each get() goes back to the APPComponent and fails if it returns null.
    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            RemoteAPI provided = aPPComponent.getRemoteAPI();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideMainActivityProvider =
        ScopedProvider.create(
            MySignUpListFragmentModule_ProvideMainActivityFactory.create(
                builder.mySignUpListFragmentModule));

    // Placed after the RemoteAPI and fragment providers because create receives their field values
    // at this moment, and a null field here would be passed on as null.
    this.mySignUpListPresenterProvider =
        MySignUpListPresenter_Factory.create(
            MembersInjectors.<MySignUpListPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    // Built from the same module instance as provideMainActivityProvider, and wrapped in
    // ScopedProvider so the module is asked for a Context at most once.
    this.getContextProvider =
        ScopedProvider.create(
            MySignUpListFragmentModule_GetContextFactory.create(
                builder.mySignUpListFragmentModule));

    // Depends only on getContextProvider, so it must come after that assignment. Without a
    // ScopedProvider, this component adds no caching for the adapter.
    this.mySignUpListViewAdapterProvider =
        MySignUpListViewAdapter_Factory.create(
            MembersInjectors.<MySignUpListViewAdapter>noOp(), getContextProvider);

    // Created last because it takes both the presenter and the adapter providers; noOp() means no
    // supertype members are injected.
    this.mySignUpListFragmentMembersInjector =
        MySignUpListFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            mySignUpListPresenterProvider,
            mySignUpListViewAdapterProvider);
  }

  @Override
  public void inject(MySignUpListFragment _mMySignUpListFragment) {
    mySignUpListFragmentMembersInjector.injectMembers(_mMySignUpListFragment);
  }

  public static final class Builder {
    private MySignUpListFragmentModule mySignUpListFragmentModule;

    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either setter was skipped, so a half-configured
     * component is never constructed.
     */
    public MySignUpListComponent build() {
      if (mySignUpListFragmentModule == null) {
        throw new IllegalStateException("mySignUpListFragmentModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerMySignUpListComponent(this);
    }

    public Builder mySignUpListFragmentModule(
        MySignUpListFragmentModule mySignUpListFragmentModule) {
      if (mySignUpListFragmentModule == null) {
        throw new NullPointerException("mySignUpListFragmentModule");
      }
      this.mySignUpListFragmentModule = mySignUpListFragmentModule;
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
