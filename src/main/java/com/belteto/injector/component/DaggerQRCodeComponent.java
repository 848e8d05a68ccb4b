/*
 * Wires a QRCodeActivity to a QRCodePresenter for one component instance. builder() collects a
 * QRCodeActivityModule and an APPComponent, and build() checks both before the private constructor
 * runs initialize. initialize chains the providers in a fixed order: the APPComponent's RemoteAPI
 * and the module's cached activity feed the presenter factory, and that factory feeds the members
 * injector. inject passes a target activity to that injector, reusing the same provider chain on
 * every call.
 */
package com.belteto.injector.component;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.QRCodeActivityModule;
import com.belteto.injector.module.QRCodeActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.QRCodePresenter;
import com.belteto.mvp.presenter.QRCodePresenter_Factory;
import com.belteto.ui.activity.QRCodeActivity;
import com.belteto.ui.activity.QRCodeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerQRCodeComponent implements QRCodeComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;
  private Provider<QRCodeActivity> provideMainActivityProvider;
  private Provider<QRCodePresenter> qRCodePresenterProvider;
  private MembersInjector<QRCodeActivity> qRCodeActivityMembersInjector;

  private DaggerQRCodeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Copies the APPComponent reference from the builder once, but calls getRemoteAPI on every
    // get; a null result throws here instead of reaching the presenter.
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

    // ScopedProvider keeps the first value the module factory returns and hands back that same
    // value on later gets, so every presenter built by this component sees one activity.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            QRCodeActivityModule_ProvideMainActivityFactory.create(
                builder.qRCodeActivityModule));

    // Must come after the two providers above, because it captures the fields as they are now;
    // assigned earlier, it would capture nulls. It is not wrapped in ScopedProvider, so the
    // presenter is not cached at this level.
    this.qRCodePresenterProvider =
        QRCodePresenter_Factory.create(
            MembersInjectors.<QRCodePresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    // Assigned last because it needs the presenter provider; noOp means no supertype members are
    // injected first.
    this.qRCodeActivityMembersInjector =
        QRCodeActivity_MembersInjector.create(
            MembersInjectors.noOp(), qRCodePresenterProvider);
  }

  @Override
  public void inject(QRCodeActivity _mQRCodeActivity) {
    qRCodeActivityMembersInjector.injectMembers(_mQRCodeActivity);
  }

  public static final class Builder {
    private QRCodeActivityModule qRCodeActivityModule;
    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * The module is checked before the APPComponent, so when both are missing only the module is
     * named in the exception.
     */
    public QRCodeComponent build() {
      if (qRCodeActivityModule == null) {
        throw new IllegalStateException("qRCodeActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerQRCodeComponent(this);
    }

    /**
     * Null is rejected when the setter is called, not later in build; calling it again replaces
     * the earlier module.
     */
    public Builder qRCodeActivityModule(QRCodeActivityModule qRCodeActivityModule) {
      if (qRCodeActivityModule == null) {
        throw new NullPointerException("qRCodeActivityModule");
      }
      this.qRCodeActivityModule = qRCodeActivityModule;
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
