/*
 * Wires MyProjectActivity's dependencies with Dagger. The Builder collects a
 * MyProjectActivityModule and an APPComponent. initialize() then builds a cached provider for the
 * activity, a pass-through provider for RemoteAPI and, from those two, the MyProjectPresenter
 * factory. inject() finishes the activity by running the members injector, which is fed by the
 * presenter provider.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.MyProjectActivityModule;
import com.belteto.injector.module.MyProjectActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.MyProjectPresenter;
import com.belteto.mvp.presenter.MyProjectPresenter_Factory;
import com.belteto.ui.activity.MyProjectActivity;
import com.belteto.ui.activity.MyProjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMyProjectComponent implements MyProjectComponent {
  private Provider<MyProjectActivity> provideMainActivityProvider;

  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<MyProjectPresenter> myProjectPresenterProvider;

  private MembersInjector<MyProjectActivity> myProjectActivityMembersInjector;

  /**
   * Reached only from build(), after both Builder fields have been checked, so the assert is a
   * second guard that runs only when assertions are enabled.
   */
  private DaggerMyProjectComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          // Copies the Builder's reference when initialize runs, so a later setter call on the
          // same Builder cannot change which APPComponent this component uses.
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

    // ScopedProvider keeps the first activity the module returns and hands that same instance to
    // every later get().
    this.provideMainActivityProvider =
        ScopedProvider.create(
            MyProjectActivityModule_ProvideMainActivityFactory.create(
                builder.myProjectActivityModule));

    // Order matters: getRemoteAPIProvider and provideMainActivityProvider must already be
    // assigned, since their current values are passed into create.
    this.myProjectPresenterProvider =
        MyProjectPresenter_Factory.create(
            MembersInjectors.<MyProjectPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    this.myProjectActivityMembersInjector =
        MyProjectActivity_MembersInjector.create(
            MembersInjectors.noOp(), myProjectPresenterProvider);
  }

  @Override
  public void inject(MyProjectActivity _mMyProjectActivity) {
    myProjectActivityMembersInjector.injectMembers(_mMyProjectActivity);
  }

  public static final class Builder {
    private MyProjectActivityModule myProjectActivityModule;

    private APPComponent aPPComponent;

    private Builder() {}

    public MyProjectComponent build() {
      if (myProjectActivityModule == null) {
        throw new IllegalStateException("myProjectActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerMyProjectComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException. Calling it again replaces the earlier
     * module.
     */
    public Builder myProjectActivityModule(MyProjectActivityModule myProjectActivityModule) {
      if (myProjectActivityModule == null) {
        throw new NullPointerException("myProjectActivityModule");
      }
      this.myProjectActivityModule = myProjectActivityModule;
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
