/*
 * Gives an EditProjectActivity its presenter by way of Dagger providers. Builder gathers an
 * EditProjectActivityModule and an APPComponent, and build() checks that both are present.
 * initialize() sets providers in dependency order: RemoteAPI from the APPComponent without
 * caching, the activity from the module with caching, then the presenter factory built on both.
 * inject() hands the activity to a members injector that pulls from the presenter provider.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.EditProjectActivityModule;
import com.belteto.injector.module.EditProjectActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.EditProjectPresenter;
import com.belteto.mvp.presenter.EditProjectPresenter_Factory;
import com.belteto.ui.activity.EditProjectActivity;
import com.belteto.ui.activity.EditProjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerEditProjectComponent implements EditProjectComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<EditProjectActivity> provideMainActivityProvider;

  private Provider<EditProjectPresenter> editProjectPresenterProvider;

  private MembersInjector<EditProjectActivity> editProjectActivityMembersInjector;

  private DaggerEditProjectComponent(Builder builder) {
    // Reached only from Builder.build(), so the builder is never null here; the assert just
    // documents that.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Asks the APPComponent on every get(), holding the reference taken from the builder at
    // initialize time. A null RemoteAPI throws NullPointerException instead of being injected.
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

    // ScopedProvider caches the first activity, so later get() calls return that same object.
    this.provideMainActivityProvider = ScopedProvider.create(EditProjectActivityModule_ProvideMainActivityFactory.create(builder.editProjectActivityModule));

    // Both providers must already be assigned, since their current values are captured here; no
    // ScopedProvider wraps this one.
    this.editProjectPresenterProvider = EditProjectPresenter_Factory.create(
        MembersInjectors.<EditProjectPresenter>noOp(), getRemoteAPIProvider, provideMainActivityProvider);

    // Needs the presenter provider above, so it is assigned last.
    this.editProjectActivityMembersInjector =
        EditProjectActivity_MembersInjector.create(
            MembersInjectors.noOp(), editProjectPresenterProvider);
  }

  @Override
  public void inject(EditProjectActivity editProjectActivity) {
    // Sets the activity's presenter member from the providers wired in initialize().
    editProjectActivityMembersInjector.injectMembers(editProjectActivity);
  }

  public static final class Builder {
    private EditProjectActivityModule editProjectActivityModule;

    private APPComponent aPPComponent;

    private Builder() {
    }

    /**
     * IllegalStateException here stops a component being built with a null module or APPComponent.
     */
    public EditProjectComponent build() {
      if (editProjectActivityModule == null) {
        throw new IllegalStateException("editProjectActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerEditProjectComponent(this);
    }

    /**
     * Null fails immediately with NullPointerException naming the field.
     */
    public Builder editProjectActivityModule(EditProjectActivityModule editProjectActivityModule) {
      if (editProjectActivityModule == null) {
        throw new NullPointerException("editProjectActivityModule");
      }
      this.editProjectActivityModule = editProjectActivityModule;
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
