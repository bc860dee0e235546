/*
 * Builds the network stack once per component and exposes only its end product. A Retrofit.Builder
 * and an OkHttpClient feed the Retrofit, which feeds the ApiService, which feeds the
 * RetrofitHelper that retrofitHelper() returns. Each link in that chain is wrapped in DoubleCheck,
 * so every object is created lazily on first use and reused for the life of the component. The
 * built instance, typed as RetrofitHelperProvider, is what the activity and fragment builders
 * take.
 */
package com.rendatro.scdjc_java.component;

import android.content.Context;

import com.rendatro.scdjc_java.app.ApiService;
import com.rendatro.scdjc_java.di.AppModule;
import com.rendatro.scdjc_java.di.AppModule_ProvideContextFactory;
import com.rendatro.scdjc_java.di.NetworkModule;
import com.rendatro.scdjc_java.di.NetworkModule_ProvideApiServiceFactory;
import com.rendatro.scdjc_java.di.NetworkModule_ProvideOkHttpClientFactory;
import com.rendatro.scdjc_java.di.NetworkModule_ProvideRetrofitBuilderFactory;
import com.rendatro.scdjc_java.di.NetworkModule_ProvideRetrofitFactory;
import com.rendatro.scdjc_java.di.NetworkModule_ProvideRetrofitHelperFactory;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerNetworkComponent implements RetrofitHelperProvider {
  private Provider<Context> contextProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  private DaggerNetworkComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies are assigned before their dependents, since the Retrofit factory receives the
   * builder and client providers and the ApiService factory receives retrofitProvider.
   */
  private void initialize(final Builder builder) {

    this.contextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    this.retrofitBuilderProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitBuilderFactory.create(builder.networkModule));
    this.okHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule));
    this.retrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.networkModule, retrofitBuilderProvider, okHttpClientProvider));
    this.apiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApiServiceFactory.create(builder.networkModule, retrofitProvider));
    this.retrofitHelperProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitHelperFactory.create(builder.networkModule, apiServiceProvider));
  }

  /**
   * The first call builds the whole chain; later calls, from any component holding this provider,
   * get the same RetrofitHelper.
   */
  @Override
  public RetrofitHelper retrofitHelper() {
    return retrofitHelperProvider.get();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * appModule is required, but a missing networkModule is replaced by a new NetworkModule
     * written back into this builder, so a second build reuses that module.
     */
    public RetrofitHelperProvider build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerNetworkComponent(this);
    }

    public Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
