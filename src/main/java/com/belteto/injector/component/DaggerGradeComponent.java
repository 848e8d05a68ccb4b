/*
 * Supplies a GradeActivity with a MenuItemAdapter and a GradePresenter. The Builder's
 * GradeActivityModule gives a cached Context and a cached activity, and its APPComponent gives the
 * RemoteAPI. initialize feeds the Context to the adapter factory and the RemoteAPI and activity to
 * the presenter factory. It then hands both factories to the activity's members injector, which
 * inject runs. The module is read twice, once per cached provider.
 */
package com.belteto.injector.component;

import android.content.Context;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.GradeActivityModule;
import com.belteto.injector.module.GradeActivityModule_GetContextFactory;
import com.belteto.injector.module.GradeActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.GradePresenter;
import com.belteto.mvp.presenter.GradePresenter_Factory;
import com.belteto.ui.activity.GradeActivity;
import com.belteto.ui.activity.GradeActivity_MembersInjector;
import com.belteto.ui.adapters.MenuItemAdapter;
import com.belteto.ui.adapters.MenuItemAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGradeComponent implements GradeComponent {
  private Provider<Context> getContextProvider;
  private Provider<MenuItemAdapter> menuItemAdapterProvider;
  private Provider<RemoteAPI> getRemoteAPIProvider;
  private Provider<GradeActivity> provideMainActivityProvider;
  private Provider<GradePresenter> gradePresenterProvider;
  private MembersInjector<GradeActivity> gradeActivityMembersInjector;

  private DaggerGradeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Set first because the adapter factory below takes this provider's value when created;
    // ScopedProvider keeps one Context for this component.
    this.getContextProvider =
        ScopedProvider.create(
            GradeActivityModule_GetContextFactory.create(builder.gradeActivityModule));

    // Unlike the Context, this factory is not wrapped in ScopedProvider.
    this.menuItemAdapterProvider =
        MenuItemAdapter_Factory.create(MembersInjectors.<MenuItemAdapter>noOp(), getContextProvider);

    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          // Taken from the builder once; the APPComponent is then asked for RemoteAPI on each
          // get(), with null rejected.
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

    // A second read of the same module, cached like the Context provider so the presenter receives
    // one activity.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            GradeActivityModule_ProvideMainActivityFactory.create(builder.gradeActivityModule));

    // Depends on both providers above already being set, since create stores the values passed
    // now.
    this.gradePresenterProvider =
        GradePresenter_Factory.create(
            MembersInjectors.<GradePresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    // Here the adapter provider precedes the presenter provider, matching the parameter order of
    // GradeActivity_MembersInjector.create.
    this.gradeActivityMembersInjector =
        GradeActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            menuItemAdapterProvider,
            gradePresenterProvider);
  }

  @Override
  public void inject(GradeActivity _mGradeActivity) {
    gradeActivityMembersInjector.injectMembers(_mGradeActivity);
  }

  public static final class Builder {
    private GradeActivityModule gradeActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    public GradeComponent build() {
      // Fails fast with IllegalStateException if the module was never set, before any provider is
      // built.
      if (gradeActivityModule == null) {
        throw new IllegalStateException("gradeActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerGradeComponent(this);
    }

    public Builder gradeActivityModule(GradeActivityModule gradeActivityModule) {
      if (gradeActivityModule == null) {
        throw new NullPointerException("gradeActivityModule");
      }
      this.gradeActivityModule = gradeActivityModule;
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
