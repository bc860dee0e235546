/*
 * Joins the builder and client providers into a Retrofit: provideRetrofit pulls one builder and
 * one client and passes them to NetworkModule.provideRetrofit. That method sets the base URL,
 * client, Rx call adapter and Gson converter. Both providers are asked on every get, so each call
 * configures a new builder.
 */
package com.rendatro.scdjc_java.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory
        implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<Retrofit.Builder> retrofitBuilderProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public NetworkModule_ProvideRetrofitFactory(
            NetworkModule module,
            Provider<Retrofit.Builder> retrofitBuilderProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        // These asserts run only with -ea; otherwise a null argument first fails at get.
        assert module != null;
        this.module = module;
        assert retrofitBuilderProvider != null;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit();
    }

    public static Factory<Retrofit> create(
            NetworkModule module,
            Provider<Retrofit.Builder> retrofitBuilderProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new NetworkModule_ProvideRetrofitFactory(
                module, retrofitBuilderProvider, okHttpClientProvider);
    }

    public Retrofit provideRetrofit() {
        // The builder is fetched before the client, in the parameter order of
        // NetworkModule.provideRetrofit, and a null Retrofit throws NullPointerException.
        return Preconditions.checkNotNull(module.provideRetrofit(retrofitBuilderProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
