/*
 * Registers an OkHttp-based loader so Glide fetches GlideUrl images through a client that keeps
 * cookies via CookiesManager and runs ProgressInterceptor on each request.
 */
package com.rendatro.scdjc_java.base;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.rendatro.scdjc_java.net.cookies.CookiesManager;
import com.rendatro.scdjc_java.net.progress.ProgressInterceptor;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class MyGlide extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().
                cookieJar(new CookiesManager());
        builder.addInterceptor(new ProgressInterceptor());
        OkHttpClient okHttpClient = builder.build();
        // replace drops the loaders already registered for GlideUrl to InputStream, so this client
        // is the one Glide uses for these models.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
