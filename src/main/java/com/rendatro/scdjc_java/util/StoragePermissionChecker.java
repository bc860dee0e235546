/*
 * Returns true only when camera and external-storage write permissions are both already granted
 * and external storage is mounted; otherwise it shows a toast and returns false. A failed
 * permission check has already launched the system request with request code 0 through
 * PermissionUtils.
 */
package com.rendatro.scdjc_java.util;

import android.Manifest;
import android.app.Activity;
import android.widget.Toast;

import com.rendatro.scdjc_java.R;

public class StoragePermissionChecker {

    public static boolean checkCameraAndStorage(Activity activity) {
        boolean ret = false;
        final String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (PermissionUtils.requestPermissions(activity, permissions, 0)) {

            if (SdCardUtils.isSdCardMounted()) {
                ret = true;
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.sd_card_not_exist),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            ToastUtils.showToast(activity, "请先授权~");
        }
        return ret;
    }
}
