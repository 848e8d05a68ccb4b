/*
 * Provides MyChildListFragment with a presenter and a MyChildAdapterViewAdapter, built from a
 * MyChildActivityModule and an APPComponent. The Builder validates both inputs. initialize() links
 * the RemoteAPI and the module's fragment into the presenter, and the module's Context into the
 * adapter. inject() applies them to one fragment. ScopedProvider keeps a single fragment and
 * Context per component.
 */
package com.belteto.injector.component;

import android.content.Context;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.MyChildActivityModule;
import com.belteto.injector.module.MyChildActivityModule_GetCOntextFactory;
import com.belteto.injector.module.MyChildActivityModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.MyChildPresenter;
import com.belteto.mvp.presenter.MyChildPresenter_Factory;
import com.belteto.ui.adapters.MyChildAdapterViewAdapter;
import com.belteto.ui.adapters.MyChildAdapterViewAdapter_Factory;
import com.belteto.ui.fragment.MyChildListFragment;
import com.belteto.ui.fragment.MyChildListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMyChildComponent implements MyChildComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;

  private Provider<MyChildListFragment> provideMainActivityProvider;

  private Provider<MyChildPresenter> myChildPresenterProvider;

  private Provider<Context> getCOntextProvider;

  private Provider<MyChildAdapterViewAdapter> myChildAdapterViewAdapterProvider;

  private MembersInjector<MyChildListFragment> myChildListFragmentMembersInjector;

  /**
   * Reached only from build(), after its null checks; the assert adds nothing when assertions are
   * off.
   */
  private DaggerMyChildComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order because each create() stores the provider references it
   * receives. Moving a consumer above its inputs would leave it holding null.
   */
  private void initialize(final Builder builder) {

    // Pulls the RemoteAPI from the parent APPComponent on each get() and rejects a null result
    // with NullPointerException.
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
            MyChildActivityModule_ProvideMainActivityFactory.create(builder.myChildActivityModule));

    this.myChildPresenterProvider =
        MyChildPresenter_Factory.create(
            MembersInjectors.<MyChildPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    // Scoped, so the module's Context is fetched once and returned again on every later get() from
    // the adapter factory.
    this.getCOntextProvider =
        ScopedProvider.create(
            MyChildActivityModule_GetCOntextFactory.create(builder.myChildActivityModule));

    this.myChildAdapterViewAdapterProvider =
        MyChildAdapterViewAdapter_Factory.create(
            MembersInjectors.<MyChildAdapterViewAdapter>noOp(), getCOntextProvider);

    // Assigned last because it needs both the presenter and adapter providers; noOp() leaves
    // superclass fields untouched.
    this.myChildListFragmentMembersInjector =
        MyChildListFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            myChildPresenterProvider,
            myChildAdapterViewAdapterProvider);
  }

  /**
   * Each call gets the presenter and adapter from their providers again; the fragment and Context
   * stay cached.
   */
  @Override
  public void inject(MyChildListFragment myChildListFragment) {
    myChildListFragmentMembersInjector.injectMembers(myChildListFragment);
  }

  public static final class Builder {
    private MyChildActivityModule myChildActivityModule;

    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when a setter was skipped, checking the module first; otherwise
     * returns a component with its own caches.
     */
    public MyChildComponent build() {
      if (myChildActivityModule == null) {
        throw new IllegalStateException("myChildActivityModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerMyChildComponent(this);
    }

    /**
     * Null throws NullPointerException straight away; calling again replaces the stored module.
     */
    public Builder myChildActivityModule(MyChildActivityModule myChildActivityModule) {
      if (myChildActivityModule == null) {
        throw new NullPointerException("myChildActivityModule");
      }
      this.myChildActivityModule = myChildActivityModule;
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
