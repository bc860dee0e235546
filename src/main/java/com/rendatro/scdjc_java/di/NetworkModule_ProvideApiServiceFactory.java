/*
 * Supplies the ApiService by pulling a Retrofit from its provider and passing it to
 * NetworkModule.provideApiService, which calls retrofit.create. The Retrofit provider is asked on
 * every get, so unless it caches, each call builds a new Retrofit and service. A null result
 * throws NullPointerException.
 */
package com.rendatro.scdjc_java.di;

import com.rendatro.scdjc_java.app.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiServiceFactory
        implements Factory<ApiService> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiService get() {
        return provideApiService();
    }

    public static Factory<ApiService> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideApiServiceFactory(module, retrofitProvider);
    }

    public ApiService provideApiService() {
        return Preconditions.checkNotNull(module.provideApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
