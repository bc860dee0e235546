/*
 * Adapts NetworkModule.provideOkHttpClient to a Factory<OkHttpClient>, so
 * NetworkModule_ProvideRetrofitFactory can take the client as a Provider. Every get calls the
 * module again and rejects null with NullPointerException.
 */
package com.rendatro.scdjc_java.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory
        implements Factory<OkHttpClient> {
    private final NetworkModule module;

    public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient();
    }

    public static Factory<OkHttpClient> create(NetworkModule module) {
        return new NetworkModule_ProvideOkHttpClientFactory(module);
    }

    public OkHttpClient provideOkHttpClient() {
        return Preconditions.checkNotNull(module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
