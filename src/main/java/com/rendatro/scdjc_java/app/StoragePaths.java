/*
 * Builds fixed storage path strings once, at class load. Because appStorageDir calls
 * App.getInstance(), this class must not be loaded before App.onCreate has run.
 */
package com.rendatro.scdjc_java.app;

import android.os.Environment;

public class StoragePaths {
    //获取外部存储路径
    public static final String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String cameraDir=externalStorageRoot + "/DCIM/Camera/";
    //外部存储下以包名命名的应用目录
    public static final String appStorageDir = externalStorageRoot + "/" + App.getInstance().getPackageName();
}
