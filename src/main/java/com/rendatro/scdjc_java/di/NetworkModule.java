/*
 * Builds the network stack in order: an OkHttpClient and a Retrofit.Builder feed provideRetrofit,
 * the resulting Retrofit creates the ApiService proxy, and the ApiService is wrapped in a
 * RetrofitHelper. The builder, the service and the helper are new objects on each call. The client
 * is whatever OkHttpHelper.getInstance() returns.
 */
package com.rendatro.scdjc_java.di;

import com.rendatro.scdjc_java.app.ApiService;
import com.rendatro.scdjc_java.net.gson.CustomGsonConverterFactory;
import com.rendatro.scdjc_java.net.helper.OkHttpHelper;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class NetworkModule {

    //提供OKHttp client
    public OkHttpClient provideOkHttpClient() {
        return OkHttpHelper.getInstance().getOkHttpClient();
    }

    //提供 Retrofit Builder
    public Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    //提供一个 ApiService
    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    //提供Retrofit
    public Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        // The base URL is read from the system property scdjc.api.url, and a built-in default is
        // used when it is unset. Retrofit requires the URL to end in "/".
        return createRetrofit(builder, okHttpClient, System.getProperty("scdjc.api.url", "https://api.example:22899/app1/"));
    }

    //构建Retrofit
    public Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient, String baseUrl) {
        // This mutates the builder passed in, so reusing one builder would register the factories
        // twice; provideRetrofitBuilder hands out a fresh one each time. The RxJava2 adapter lets
        // ApiService methods return Rx types, and CustomGsonConverterFactory converts the bodies.
        builder.baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(CustomGsonConverterFactory.create());
        return builder.build();
    }

    public RetrofitHelper provideRetrofitHelper(ApiService apiService) {
        return new RetrofitHelper(apiService);
    }
}
