/*
 * Wraps the platform ConnectivityManager to report whether the active network is currently
 * connected.
 */
package com.rendatro.scdjc_java.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    private static final String TAG = NetworkUtils.class.getSimpleName();
    public static int lastNetworkType = -1;

    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * 检测网络是否可用
     * 需要权限：android.permission.ACCESS_NETWORK_STATE
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = getConnectivityManager(context);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, which is reported as not
        // connected rather than throwing.
        return info != null && info.isConnected();
    }
}
