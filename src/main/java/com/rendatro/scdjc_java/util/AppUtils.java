/*
 * Static helpers backed by the App instance or a given Context: colors, main-thread delays,
 * package version info, the device ID, and starting an APK install.
 */
package com.rendatro.scdjc_java.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.rendatro.scdjc_java.app.App;

import java.io.File;

/**
 * 应用相关工具：颜色、主线程延时、版本信息、设备标识、安装 apk
 */
public class AppUtils {

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread calls
     * postDelayed.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static int getColor(int resId) {
        return ContextCompat.getColor(App.getInstance(), resId);
    }

    /**
     * 在主线程延时执行
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 for the code and an empty string for the name when the package lookup fails, so
        // callers never get null from the lookup.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for basic package info only.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设备标识（ANDROID_ID），取不到时为空串
     */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 安装 apk，7.0 及以上通过 FileProvider（authority：包名 + ".FileProvider"）
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Required when context is not an Activity. Without it, startActivity fails from an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws IllegalArgumentException unless a FileProvider with this
            // authority is declared and its paths cover the file.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
