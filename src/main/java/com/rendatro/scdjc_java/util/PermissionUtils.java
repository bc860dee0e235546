/*
 * Runtime-permission helpers for API 23 and up; below that every permission counts as granted.
 * Each method returns true only when all asked permissions are already granted. Otherwise it
 * starts the system request and returns false, and the user's answer arrives later in the
 * activity's onRequestPermissionsResult under requestCode.
 */
package com.rendatro.scdjc_java.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    public static boolean requestPermission(Activity context, String permission,int requestCode) {
        boolean ret = false;
        if(Build.VERSION.SDK_INT >= 23){
            if(context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED){
                // The rationale check is true after the user has denied the permission before, so
                // the hint toast appears just then; runOnUiThread lets the call come from a worker
                // thread.
                if(ActivityCompat.shouldShowRequestPermissionRationale(context, permission)){
                    final Activity activity = context;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(activity, "请开启授权~");
                        }
                    });
                }
                ActivityCompat.requestPermissions(context, new String[]{permission}, requestCode);
            }else{
                ret = true;
            }
        }else{
            ret = true;
        }
        return ret;
    }

    public static boolean requestPermissions(final Activity activity,final String[] permissions,int requestCode){
        boolean ret = false;
        if(Build.VERSION.SDK_INT >= 23) {
            List<String> permissionList = new ArrayList<String>();
            ret = true;
            // Every permission is checked before asking, so the missing ones go out in one request
            // and a single false covers any of them. An empty array returns true without a
            // request.
            for(int i = 0; i < permissions.length; i++){
                String permission = permissions[i];
                if(activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED){
                    if(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)){
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(activity, "请开启授权~");
                            }
                        });
                    }
                    permissionList.add(permission);
                    ret = false;
                }
            }
            if(!permissionList.isEmpty()){
                ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), requestCode);
            }
        } else {
            ret = true;
        }
        return ret;
    }
}
