/*
 * Produces the RetrofitHelper at the end of the network chain by passing the ApiService from
 * apiServiceProvider to NetworkModule.provideRetrofitHelper. Each get requests the service again
 * and builds a new helper. NullPointerException is thrown if the module returns null.
 */
package com.rendatro.scdjc_java.di;

import com.rendatro.scdjc_java.app.ApiService;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideRetrofitHelperFactory
        implements Factory<RetrofitHelper> {
    private final NetworkModule module;

    private final Provider<ApiService> apiServiceProvider;

    public NetworkModule_ProvideRetrofitHelperFactory(
            NetworkModule module, Provider<ApiService> apiServiceProvider) {
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public RetrofitHelper get() {
        return provideRetrofitHelper();
    }

    public static Factory<RetrofitHelper> create(
            NetworkModule module, Provider<ApiService> apiServiceProvider) {
        return new NetworkModule_ProvideRetrofitHelperFactory(module, apiServiceProvider);
    }

    public RetrofitHelper provideRetrofitHelper() {
        return Preconditions.checkNotNull(module.provideRetrofitHelper(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
