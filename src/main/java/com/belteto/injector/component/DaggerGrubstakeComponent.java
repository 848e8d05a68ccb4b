/*
 * Supplies a GrubstakeFragment with its GrubstakePresenter. The Builder takes a
 * GrubstakeFragmentModule and an APPComponent. From these, initialize makes a RemoteAPI provider
 * that consults the APPComponent, a cached fragment provider from the module, and a presenter
 * factory built on both. The fragment's members injector takes only that presenter factory, and
 * inject is the one entry point that uses it.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.GrubstakeFragmentModule;
import com.belteto.injector.module.GrubstakeFragmentModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.GrubstakePresenter;
import com.belteto.mvp.presenter.GrubstakePresenter_Factory;
import com.belteto.ui.fragment.GrubstakeFragment;
import com.belteto.ui.fragment.GrubstakeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGrubstakeComponent implements GrubstakeComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;
  private Provider<GrubstakeFragment> provideMainActivityProvider;
  private Provider<GrubstakePresenter> grubstakePresenterProvider;
  private MembersInjector<GrubstakeFragment> grubstakeFragmentMembersInjector;

  private DaggerGrubstakeComponent(Builder builder) {
    // Active only with Java assertions enabled; build() is the sole caller and passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          // Fixed at factory creation, so replacing the APPComponent on the Builder afterwards
          // leaves this component unchanged.
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            // Looked up on each get(), never stored; a null answer throws NullPointerException.
            RemoteAPI provided = aPPComponent.getRemoteAPI();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // ScopedProvider hands out the first fragment the module factory returns for the life of this
    // component.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            GrubstakeFragmentModule_ProvideMainActivityFactory.create(
                builder.grubstakeFragmentModule));

    // Its two inputs are assigned above; create receives their values now, so this line cannot
    // move earlier.
    this.grubstakePresenterProvider =
        GrubstakePresenter_Factory.create(
            MembersInjectors.<GrubstakePresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    // Only the presenter provider is passed, alongside a noOp injector for inherited members.
    this.grubstakeFragmentMembersInjector =
        GrubstakeFragment_MembersInjector.create(
            MembersInjectors.noOp(), grubstakePresenterProvider);
  }

  @Override
  public void inject(GrubstakeFragment mGrubstakeFragment) {
    grubstakeFragmentMembersInjector.injectMembers(mGrubstakeFragment);
  }

  public static final class Builder {
    private GrubstakeFragmentModule grubstakeFragmentModule;
    private APPComponent aPPComponent;

    private Builder() {}

    public GrubstakeComponent build() {
      // Both parts are mandatory; whichever is missing first raises IllegalStateException.
      if (grubstakeFragmentModule == null) {
        throw new IllegalStateException("grubstakeFragmentModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerGrubstakeComponent(this);
    }

    public Builder grubstakeFragmentModule(GrubstakeFragmentModule grubstakeFragmentModule) {
      if (grubstakeFragmentModule == null) {
        throw new NullPointerException("grubstakeFragmentModule");
      }
      this.grubstakeFragmentModule = grubstakeFragmentModule;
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
