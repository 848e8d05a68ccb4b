/*
 * Connects an EditPaymentPasswordActivity to its presenter using Dagger providers. The Builder
 * takes an EditPaymentPasswordActivityModule and an APPComponent. build() throws if either is
 * missing and otherwise runs the private constructor, which calls initialize(). There, RemoteAPI
 * is drawn from the APPComponent on each request, the activity is cached from the module, and both
 * are handed to the presenter factory. inject() applies a members injector that reads from that
 * presenter provider.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.EditPaymentPasswordActivityModule;
import com.belteto.injector.module.EditPaymentPasswordActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.EditPaymentPasswordPresenter;
import com.belteto.mvp.presenter.EditPaymentPasswordPresenter_Factory;
import com.belteto.ui.activity.EditPaymentPasswordActivity;
import com.belteto.ui.activity.EditPaymentPasswordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * The provider fields are set once in initialize() and read only by later steps of initialize()
 * and by inject().
 */
public final class DaggerEditPaymentPasswordComponent implements EditPaymentPasswordComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<EditPaymentPasswordActivity> provideMainActivityProvider;

  private Provider<EditPaymentPasswordPresenter> editPaymentPasswordPresenterProvider;

  private MembersInjector<EditPaymentPasswordActivity> editPaymentPasswordActivityMembersInjector;

  private DaggerEditPaymentPasswordComponent(Builder builder) {
    // Only Builder.build() reaches this, after checking both inputs; the assert only runs when
    // assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // A plain Factory, so nothing is cached: each get() calls getRemoteAPI() on the APPComponent
    // captured from the builder at initialize time. Because the method is not @Nullable, a null
    // return throws NullPointerException at once.
    this.getRemoteAPIProvider = new Factory<RemoteAPI>() {
      private final APPComponent aPPComponent = builder.aPPComponent;

      @Override
      public RemoteAPI get() {
        RemoteAPI returnValue = aPPComponent.getRemoteAPI();
        if (returnValue == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    // Wrapped in ScopedProvider, so the module's activity is fetched once and then reused for each
    // later get().
    this.provideMainActivityProvider = ScopedProvider.create(EditPaymentPasswordActivityModule_ProvideMainActivityFactory.create(builder.editPaymentPasswordActivityModule));

    // Placed after both providers it takes; swapping the order would pass null fields into the
    // factory. This component does not cache the presenter.
    this.editPaymentPasswordPresenterProvider = EditPaymentPasswordPresenter_Factory.create(
        MembersInjectors.<EditPaymentPasswordPresenter>noOp(), getRemoteAPIProvider, provideMainActivityProvider);

    // The last dependency in the chain; noOp() means no superclass members get injected.
    this.editPaymentPasswordActivityMembersInjector =
        EditPaymentPasswordActivity_MembersInjector.create(
            MembersInjectors.noOp(), editPaymentPasswordPresenterProvider);
  }

  @Override
  public void inject(EditPaymentPasswordActivity editPaymentPasswordActivity) {
    // Fills the activity's presenter member through the injector set up in initialize().
    editPaymentPasswordActivityMembersInjector.injectMembers(editPaymentPasswordActivity);
  }

  public static final class Builder {
    private EditPaymentPasswordActivityModule editPaymentPasswordActivityModule;

    private APPComponent aPPComponent;

    private Builder() {
    }

    /**
     * A component cannot exist with either input missing; each gap raises IllegalStateException
     * with the field's name.
     */
    public EditPaymentPasswordComponent build() {
      if (editPaymentPasswordActivityModule == null) {
        throw new IllegalStateException("editPaymentPasswordActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerEditPaymentPasswordComponent(this);
    }

    /**
     * Null is refused here with NullPointerException, so build() only reports this field when the
     * setter was never called.
     */
    public Builder editPaymentPasswordActivityModule(EditPaymentPasswordActivityModule editPaymentPasswordActivityModule) {
      if (editPaymentPasswordActivityModule == null) {
        throw new NullPointerException("editPaymentPasswordActivityModule");
      }
      this.editPaymentPasswordActivityModule = editPaymentPasswordActivityModule;
      return this;
    }

    /**
     * Calling it again overwrites the earlier APPComponent; only the value held when build() runs
     * is used.
     */
    public Builder aPPComponent(APPComponent aPPComponent) {
      if (aPPComponent == null) {
        throw new NullPointerException("aPPComponent");
      }
      this.aPPComponent = aPPComponent;
      return this;
    }
  }
}
