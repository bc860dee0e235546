/*
 * Builds ApiService instances outside dependency injection by calling NetworkModule's provider
 * methods directly, in the same order injection would use.
 */
package com.rendatro.scdjc_java.net;

import com.rendatro.scdjc_java.app.ApiService;
import com.rendatro.scdjc_java.di.NetworkModule;
import com.rendatro.scdjc_java.net.down.FileResponseBody;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * 不经过Dagger直接获取ApiService
 */
public class RetrofitManager {

    /**
     * 普通请求，与NetworkModule同一个OkHttpClient和地址
     */
    public static ApiService netService() {
        // A fresh NetworkModule is constructed on every call. No service is cached here.
        NetworkModule module = new NetworkModule();
        return module.provideApiService(module.provideRetrofit(module.provideRetrofitBuilder(), module.provideOkHttpClient()));
    }

    /**
     * 下载请求，响应体包装为FileResponseBody以发送进度
     */
    public static ApiService downService() {
        // The download client is built here with only this interceptor, not from
        // provideOkHttpClient. Nothing that method configures applies to downloads.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    // Every response body is wrapped, so progress is produced for any call made
                    // through downService.
                    return response.newBuilder().body(new FileResponseBody(response)).build();
                })
                .build();
        NetworkModule module = new NetworkModule();
        return module.provideApiService(module.provideRetrofit(module.provideRetrofitBuilder(), client));
    }
}
