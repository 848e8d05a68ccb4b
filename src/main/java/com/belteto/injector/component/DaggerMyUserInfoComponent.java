/*
 * Wires MyUserInfoActivity's dependencies with Dagger. The Builder takes a
 * MyUserInfoActivityModule and an APPComponent, and initialize() turns them into providers. The
 * activity provider is cached, the RemoteAPI provider is not, and both feed the
 * MyUserInfoPresenter factory. inject() then fills the activity's members from the presenter
 * provider.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.MyUserInfoActivityModule;
import com.belteto.injector.module.MyUserInfoActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.MyUserInfoPresenter;
import com.belteto.mvp.presenter.MyUserInfoPresenter_Factory;
import com.belteto.ui.activity.MyUserInfoActivity;
import com.belteto.ui.activity.MyUserInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMyUserInfoComponent implements MyUserInfoComponent {
  /**
   * ScopedProvider caches the module's first returned value, so every get() on this component
   * yields that same instance.
   */
  private Provider<MyUserInfoActivity> provideMainActivityProvider;

  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<MyUserInfoPresenter> myUserInfoPresenterProvider;

  private MembersInjector<MyUserInfoActivity> myUserInfoActivityMembersInjector;

  private DaggerMyUserInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Delegates every get() to APPComponent.getRemoteAPI() without caching.
    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            RemoteAPI provided = aPPComponent.getRemoteAPI();
            // Turns a null result into a NullPointerException at the point of lookup.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideMainActivityProvider =
        ScopedProvider.create(
            MyUserInfoActivityModule_ProvideMainActivityFactory.create(
                builder.myUserInfoActivityModule));

    // Relies on the two providers above already being assigned, because create captures their
    // values now. This presenter provider is not wrapped in ScopedProvider here.
    this.myUserInfoPresenterProvider =
        MyUserInfoPresenter_Factory.create(
            MembersInjectors.<MyUserInfoPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    this.myUserInfoActivityMembersInjector =
        MyUserInfoActivity_MembersInjector.create(
            MembersInjectors.noOp(), myUserInfoPresenterProvider);
  }

  @Override
  public void inject(MyUserInfoActivity _mMyUserInfoActivity) {
    myUserInfoActivityMembersInjector.injectMembers(_mMyUserInfoActivity);
  }

  public static final class Builder {
    private MyUserInfoActivityModule myUserInfoActivityModule;

    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Checks the module first, then the APPComponent. Either one missing ends with
     * IllegalStateException.
     */
    public MyUserInfoComponent build() {
      if (myUserInfoActivityModule == null) {
        throw new IllegalStateException("myUserInfoActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerMyUserInfoComponent(this);
    }

    /**
     * A null argument is rejected with NullPointerException before the field is set.
     */
    public Builder myUserInfoActivityModule(MyUserInfoActivityModule myUserInfoActivityModule) {
      if (myUserInfoActivityModule == null) {
        throw new NullPointerException("myUserInfoActivityModule");
      }
      this.myUserInfoActivityModule = myUserInfoActivityModule;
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
