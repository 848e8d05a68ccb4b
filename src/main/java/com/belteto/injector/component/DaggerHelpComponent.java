/*
 * Builds a HelpPresenter for a HelpActivity from a HelpActivityModule and an APPComponent, both
 * required by the nested Builder. initialize wires the RemoteAPI and activity providers into
 * HelpPresenter_Factory. It then hands that factory to the activity's members injector, which
 * inject calls for each activity passed to it.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.HelpActivityModule;
import com.belteto.injector.module.HelpActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.HelpPresenter;
import com.belteto.mvp.presenter.HelpPresenter_Factory;
import com.belteto.ui.activity.HelpActivity;
import com.belteto.ui.activity.HelpActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerHelpComponent implements HelpComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;

  private MembersInjector<HelpActivity> helpActivityMembersInjector;

  private Provider<HelpPresenter> helpPresenterProvider;

  private Provider<HelpActivity> provideMainActivityProvider;

  private DaggerHelpComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          // The APPComponent reference is fixed here, and build() has already rejected null, so
          // get() can call it directly.
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            // Each call goes back to the APPComponent, and a null RemoteAPI is turned into a
            // NullPointerException here.
            RemoteAPI returnValue = aPPComponent.getRemoteAPI();
            if (returnValue == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return returnValue;
          }
        };

    // This provider is scoped, so the activity the module returns is produced once and reused on
    // every later get().
    this.provideMainActivityProvider =
        ScopedProvider.create(
            HelpActivityModule_ProvideMainActivityFactory.create(builder.helpActivityModule));

    // The presenter factory is not wrapped in ScopedProvider, so this component keeps no single
    // HelpPresenter. It must come after both providers it receives, because their fields are read
    // at this point and would otherwise still be null.
    this.helpPresenterProvider =
        HelpPresenter_Factory.create(
            MembersInjectors.<HelpPresenter>noOp(), getRemoteAPIProvider, provideMainActivityProvider);

    this.helpActivityMembersInjector =
        HelpActivity_MembersInjector.create(
            MembersInjectors.noOp(), helpPresenterProvider);
  }

  @Override
  public void inject(HelpActivity _mHelpActivity) {
    helpActivityMembersInjector.injectMembers(_mHelpActivity);
  }

  public static final class Builder {
    private HelpActivityModule helpActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    public HelpComponent build() {
      if (helpActivityModule == null) {
        throw new IllegalStateException("helpActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerHelpComponent(this);
    }

    /**
     * A null argument is rejected at once, so build() only ever reports a module that was never
     * set. Calling this again replaces the earlier module.
     */
    public Builder helpActivityModule(HelpActivityModule helpActivityModule) {
      if (helpActivityModule == null) {
        throw new NullPointerException("helpActivityModule");
      }
      this.helpActivityModule = helpActivityModule;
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
