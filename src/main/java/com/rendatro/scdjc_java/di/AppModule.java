/*
 * Keeps the Context passed at construction and returns it from getContext for
 * AppModule_ProvideContextFactory.
 */
package com.rendatro.scdjc_java.di;

import android.content.Context;

public class AppModule {
    private Context context;

    public AppModule(Context context){
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
