/*
 * Keeps the Activity given at construction and returns it from getActivity, which
 * ActivityModule_ProvideActivityFactory reads on each get.
 */
package com.rendatro.scdjc_java.di;

import android.app.Activity;

public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
