package com.rendatro.scdjc_java.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Typed shortcuts over Glide.with. Glide builds GlideRequestManager through the request manager
 * factory of com.bumptech.glide.GeneratedAppGlideModuleImpl; without that class Glide would return a
 * plain RequestManager and the cast would throw ClassCastException.
 */
public final class GlideUtil {

    public static GlideRequestManager with(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }



    public static GlideRequestManager with(Activity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }



    public static GlideRequestManager with(FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

}
