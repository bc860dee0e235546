/*
 * Reports external storage as usable only when its state is MEDIA_MOUNTED and its root directory
 * exists.
 */
package com.rendatro.scdjc_java.util;

import android.os.Environment;

public class SdCardUtils {
    /**
     * 检查SD卡是否存在，存在并返回true，不存在则返回false
     *
     * @return SD 卡是否挂载
     */
    public static boolean isSdCardMounted() {
        return (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED) && Environment
                .getExternalStorageDirectory().exists());
    }
}
