/*
 * Supplies an EditPasswordActivity with its presenter through Dagger providers. The Builder
 * collects an EditPasswordActivityModule and an APPComponent, and build() checks both before
 * constructing the component. initialize() chains three providers in order: RemoteAPI taken from
 * the APPComponent, the activity cached from the module, and the presenter factory that consumes
 * both. inject() passes the activity to a members injector backed by that presenter provider.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.EditPasswordActivityModule;
import com.belteto.injector.module.EditPasswordActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.EditPasswordPresenter;
import com.belteto.mvp.presenter.EditPasswordPresenter_Factory;
import com.belteto.ui.activity.EditPasswordActivity;
import com.belteto.ui.activity.EditPasswordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerEditPasswordComponent implements EditPasswordComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<EditPasswordActivity> provideMainActivityProvider;

  private Provider<EditPasswordPresenter> editPasswordPresenterProvider;

  private MembersInjector<EditPasswordActivity> editPasswordActivityMembersInjector;

  private DaggerEditPasswordComponent(Builder builder) {
    // The constructor is private, so Builder.build() has always validated both inputs by the time
    // this runs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get() returns whatever the APPComponent yields at that moment, with no caching. The
    // APPComponent is captured from the builder when initialize runs, and a null result is turned
    // into NullPointerException.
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

    // ScopedProvider memoizes the module's activity, so every consumer within this component sees
    // one instance.
    this.provideMainActivityProvider = ScopedProvider.create(EditPasswordActivityModule_ProvideMainActivityFactory.create(builder.editPasswordActivityModule));

    // Order matters: the two providers passed here must already be assigned, or the factory would
    // keep nulls. It is left uncached by this component.
    this.editPasswordPresenterProvider = EditPasswordPresenter_Factory.create(
        MembersInjectors.<EditPasswordPresenter>noOp(), getRemoteAPIProvider, provideMainActivityProvider);

    // noOp() skips supertype injection; only the presenter provider is supplied.
    this.editPasswordActivityMembersInjector =
        EditPasswordActivity_MembersInjector.create(
            MembersInjectors.noOp(), editPasswordPresenterProvider);
  }

  @Override
  public void inject(EditPasswordActivity editPasswordActivity) {
    // Sets the activity's presenter member; the component must have come from Builder.build().
    editPasswordActivityMembersInjector.injectMembers(editPasswordActivity);
  }

  public static final class Builder {
    private EditPasswordActivityModule editPasswordActivityModule;

    private APPComponent aPPComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if either setter was skipped, so no provider is ever created
     * with a null module or APPComponent.
     */
    public EditPasswordComponent build() {
      if (editPasswordActivityModule == null) {
        throw new IllegalStateException("editPasswordActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerEditPasswordComponent(this);
    }

    /**
     * Fails immediately on null rather than deferring the error to build().
     */
    public Builder editPasswordActivityModule(EditPasswordActivityModule editPasswordActivityModule) {
      if (editPasswordActivityModule == null) {
        throw new NullPointerException("editPasswordActivityModule");
      }
      this.editPasswordActivityModule = editPasswordActivityModule;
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
