/*
 * Builds one shared OkHttp client and hands it out through a lazily created singleton. The client
 * uses 20-second connect, read and write timeouts, retries on connection failure, keeps cookies
 * through CookiesManager and runs two application interceptors: a logger set to NONE and one that
 * adds the saved token and the app version code to each request URL.
 */
package com.rendatro.scdjc_java.net.helper;

import android.content.Context;

import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.net.cookies.CookiesManager;
import com.rendatro.scdjc_java.util.AppUtils;
import com.rendatro.scdjc_java.util.SpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OKHttpHelper单例
 * OkHttpHelper.getInstance().getOkHttpClient();
 */

public class OkHttpHelper {

    private static final long DEFAULT_CONNECT_TIMEOUT_MILLIS = 20 * 1000;
    private static final long DEFAULT_WRITE_TIMEOUT_MILLIS = 20 * 1000;
    private static final long DEFAULT_READ_TIMEOUT_MILLIS = 20 * 1000;
    private static final int CACHE_STALE_LONG = 60 * 60 * 24 * 7;
    /**
     * use 20MiB
     */
    private static final long HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 20 * 1024 * 1024;

    private Context mContext;
    private OkHttpClient mOkHttpClient;

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built helper to other
     * threads.
     */
    private static volatile OkHttpHelper sInstance;

    private OkHttpHelper() {
        mContext = App.getInstance();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // 请求地址和请求体中带有token和密码，不写入日志
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // The token is read from SpUtils on every request, so a newly saved token applies to the
        // next call without rebuilding the client. Example: /a?id=3 goes out as /a?id=3&token=
        // followed by the saved app_token, then &nowVersions= followed by the version code.
        // addQueryParameter appends, so a URL that already has a token parameter gets a second
        // one.
        Interceptor addTokenInterceptor = chain -> {
            Request request = chain.request();
            HttpUrl modifiedUrl = request.url().newBuilder()
                    .scheme(request.url().scheme())
                    .host(request.url().host())
                    .addQueryParameter("token", SpUtils.getDefaultInstance().getString("app_token"))
                    .addQueryParameter("nowVersions", "" + AppUtils.getVersionCode(App.getInstance()))
                    .build();
            // Keeps the original method and body; only the URL changes.
            request = request.newBuilder()
                    .method(request.method(), request.body())
                    .url(modifiedUrl)
                    .build();
            return chain.proceed(request);
        };

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(httpLoggingInterceptor) //添加日志拦截器
                .addInterceptor(addTokenInterceptor) //添加token
                .cookieJar(new CookiesManager()); //处理cookies
        mOkHttpClient = builder.build();
    }

    public static OkHttpHelper getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpHelper.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpHelper();
                }
            }
        }
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
