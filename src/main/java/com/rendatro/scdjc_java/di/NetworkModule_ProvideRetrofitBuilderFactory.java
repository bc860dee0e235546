/*
 * Hands out the module's Retrofit.Builder as a Factory<Retrofit.Builder>. Each get yields a new,
 * unconfigured builder, which NetworkModule_ProvideRetrofitFactory relies on because
 * createRetrofit configures the builder it receives in place.
 */
package com.rendatro.scdjc_java.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitBuilderFactory
        implements Factory<Retrofit.Builder> {
    private final NetworkModule module;

    public NetworkModule_ProvideRetrofitBuilderFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Retrofit.Builder get() {
        return provideRetrofitBuilder();
    }

    public static Factory<Retrofit.Builder> create(
            NetworkModule module) {
        return new NetworkModule_ProvideRetrofitBuilderFactory(module);
    }

    public Retrofit.Builder provideRetrofitBuilder() {
        return Preconditions.checkNotNull(module.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
