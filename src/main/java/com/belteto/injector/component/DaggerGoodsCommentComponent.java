/*
 * Wires together what a GoodsCommentActivity needs and supplies it through inject. The Builder
 * collects a GoodsCommentModule and an APPComponent, build() checks both and passes itself to the
 * private constructor, and initialize turns them into a chain of providers. The APPComponent
 * supplies the RemoteAPI, and the module supplies the activity and a Context. These feed the
 * presenter and CommentAdapter factories, and the resulting members injector is the only state
 * inject uses.
 */
package com.belteto.injector.component;

import android.content.Context;

import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.GoodsCommentModule;
import com.belteto.injector.module.GoodsCommentModule_GetContextFactory;
import com.belteto.injector.module.GoodsCommentModule_ProvideMainActivityFactory;
import com.belteto.mvp.presenter.GoodsCommentPresenter;
import com.belteto.mvp.presenter.GoodsCommentPresenter_Factory;
import com.belteto.ui.activity.GoodsCommentActivity;
import com.belteto.ui.activity.GoodsCommentActivity_MembersInjector;
import com.belteto.ui.adapters.CommentAdapter;
import com.belteto.ui.adapters.CommentAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGoodsCommentComponent implements GoodsCommentComponent {
  private Provider<RemoteAPI> getRemoteAPIProvider;
  private Provider<GoodsCommentActivity> provideMainActivityProvider;
  private Provider<GoodsCommentPresenter> goodsCommentPresenterProvider;
  private Provider<Context> getContextProvider;
  private Provider<CommentAdapter> commentAdapterProvider;
  private MembersInjector<GoodsCommentActivity> goodsCommentActivityMembersInjector;

  private DaggerGoodsCommentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getRemoteAPIProvider =
        new Factory<RemoteAPI>() {
          // Copied from the builder when this factory object is made, so later setter calls on
          // that Builder never reach this component.
          private final APPComponent aPPComponent = builder.aPPComponent;

          @Override
          public RemoteAPI get() {
            // Asked for on every get() rather than kept; a null answer becomes a
            // NullPointerException here instead of being passed on.
            RemoteAPI provided = aPPComponent.getRemoteAPI();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // ScopedProvider keeps the first object the module factory returns, so every later get() on
    // this component gives that same activity.
    this.provideMainActivityProvider =
        ScopedProvider.create(
            GoodsCommentModule_ProvideMainActivityFactory.create(builder.goodsCommentModule));

    // Must follow the two providers above: create receives their current values, so assigning this
    // first would hand it null.
    this.goodsCommentPresenterProvider =
        GoodsCommentPresenter_Factory.create(
            MembersInjectors.<GoodsCommentPresenter>noOp(),
            getRemoteAPIProvider,
            provideMainActivityProvider);

    this.getContextProvider =
        ScopedProvider.create(
            GoodsCommentModule_GetContextFactory.create(builder.goodsCommentModule));

    this.commentAdapterProvider =
        CommentAdapter_Factory.create(MembersInjectors.<CommentAdapter>noOp(), getContextProvider);

    // Arguments are positional and must match the parameter order of
    // GoodsCommentActivity_MembersInjector.create; noOp injects nothing for inherited members.
    this.goodsCommentActivityMembersInjector =
        GoodsCommentActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            goodsCommentPresenterProvider,
            commentAdapterProvider);
  }

  @Override
  public void inject(GoodsCommentActivity _mGoodsCommentActivity) {
    goodsCommentActivityMembersInjector.injectMembers(_mGoodsCommentActivity);
  }

  public static final class Builder {
    private GoodsCommentModule goodsCommentModule;
    private APPComponent aPPComponent;

    private Builder() {}

    /**
     * A missing part fails here with IllegalStateException rather than later inside a provider;
     * each call makes a separate component with its own cached objects.
     */
    public GoodsCommentComponent build() {
      if (goodsCommentModule == null) {
        throw new IllegalStateException("goodsCommentModule must be set");
      }
      if (aPPComponent == null) {
        throw new IllegalStateException("aPPComponent must be set");
      }
      return new DaggerGoodsCommentComponent(this);
    }

    public Builder goodsCommentModule(GoodsCommentModule goodsCommentModule) {
      // Null is refused at once, so build() only fails for a part never set; calling again
      // replaces the earlier module.
      if (goodsCommentModule == null) {
        throw new NullPointerException("goodsCommentModule");
      }
      this.goodsCommentModule = goodsCommentModule;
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
