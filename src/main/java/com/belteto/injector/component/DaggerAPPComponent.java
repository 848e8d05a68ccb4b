/*
 * Builds the application-wide object graph. The builder collects the three modules, and initialize
 * wires scoped providers for the GreenDaoManagerModule instance, the OkHttpClient and the
 * RemoteAPI, which the two component methods then read. Each ScopedProvider caches its first
 * result, so every inject and getRemoteAPI call on one component instance sees the same objects.
 * Providers are created in dependency order because the RemoteAPI factory is handed the
 * OkHttpClient provider.
 */
package com.belteto.injector.component;

import com.belteto.GlobalApplication;
import com.belteto.GlobalApplication_MembersInjector;
import com.belteto.global.RemoteAPI;
import com.belteto.injector.module.APIModule;
import com.belteto.injector.module.APIModule_ProvideOkHttpClientFactory;
import com.belteto.injector.module.APIModule_ProvideRemoteAPIFactory;
import com.belteto.injector.module.APPModule;
import com.belteto.injector.module.GreenDaoManagerModule;
import com.belteto.injector.module.GreenDaoManagerModule_GetInstanceFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAPPComponent implements APPComponent {
  private MembersInjector<GlobalApplication> globalApplicationMembersInjector;

  private Provider<GreenDaoManagerModule> getInstanceProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<RemoteAPI> provideRemoteAPIProvider;

  private DaggerAPPComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. Each provider must be assigned before any later provider that
   * is built from it; otherwise a null would be passed in.
   */
  private void initialize(final Builder builder) {
    this.getInstanceProvider = ScopedProvider.create(GreenDaoManagerModule_GetInstanceFactory.create(builder.greenDaoManagerModule));
    // noOp because no supertype members are injected; the application receives its value through
    // getInstanceProvider.
    this.globalApplicationMembersInjector =
        GlobalApplication_MembersInjector.create(MembersInjectors.noOp(), getInstanceProvider);
    this.provideOkHttpClientProvider =
        ScopedProvider.create(
            APIModule_ProvideOkHttpClientFactory.create(builder.aPIModule));
    this.provideRemoteAPIProvider =
        ScopedProvider.create(
            APIModule_ProvideRemoteAPIFactory.create(
                builder.aPIModule, provideOkHttpClientProvider));
  }

  @Override
  public void inject(GlobalApplication application) {
    globalApplicationMembersInjector.injectMembers(application);
  }

  /**
   * Each call goes through the scoped provider, so it yields one shared RemoteAPI. The dependent
   * activity components call this method to obtain their RemoteAPI.
   */
  @Override
  public RemoteAPI getRemoteAPI() {
    return provideRemoteAPIProvider.get();
  }

  public static final class Builder {
    private APIModule aPIModule;

    private APPModule aPPModule;

    private GreenDaoManagerModule greenDaoManagerModule;

    private Builder() {}

    /**
     * APIModule and GreenDaoManagerModule fall back to default instances when unset. APPModule has
     * no default and must be supplied, or build throws IllegalStateException.
     */
    public APPComponent build() {
      if (aPIModule == null) {
        this.aPIModule = new APIModule();
      }
      if (aPPModule == null) {
        throw new IllegalStateException("aPPModule must be set");
      }
      if (greenDaoManagerModule == null) {
        this.greenDaoManagerModule = new GreenDaoManagerModule();
      }
      return new DaggerAPPComponent(this);
    }

    /**
     * The setters reject null with NullPointerException rather than leaving that module to the
     * default path in build.
     */
    public Builder aPIModule(APIModule aPIModule) {
      if (aPIModule == null) {
        throw new NullPointerException("aPIModule");
      }
      this.aPIModule = aPIModule;
      return this;
    }

    public Builder aPPModule(APPModule aPPModule) {
      if (aPPModule == null) {
        throw new NullPointerException("aPPModule");
      }
      this.aPPModule = aPPModule;
      return this;
    }

    public Builder greenDaoManagerModule(GreenDaoManagerModule greenDaoManagerModule) {
      if (greenDaoManagerModule == null) {
        throw new NullPointerException("greenDaoManagerModule");
      }
      this.greenDaoManagerModule = greenDaoManagerModule;
      return this;
    }
  }
}
