/*
 * Image-file helpers: resolving a Uri to a filesystem path, decoding a file into a Bitmap, and
 * JPEG-encoding a Bitmap while lowering quality toward a size cap. The three are independent and
 * keep no state.
 */
package com.rendatro.scdjc_java.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;

public class FileUtils {
    /**
     * 获取图片文件路径
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String path = "";
        if (uri == null || "".equals(uri.toString())) {
            return path;
        }
        String scheme = uri.getScheme();
        // file: Uris carry the path directly, and content: Uris are resolved through the
        // MediaStore DATA column of their first row. Any other scheme falls back to the whole Uri
        // string.
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = null;
            String columnName = MediaStore.Images.Media.DATA;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{columnName}, null,
                        null, null);
                if (cursor != null) {
                    // getColumnIndexOrThrow raises IllegalArgumentException when the provider
                    // lacks the column. The catch below swallows it, the method returns "", and
                    // the cursor is still closed in finally.
                    int index = cursor.getColumnIndexOrThrow(columnName);
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        path = cursor.getString(index);
                    } else {
                        path = "";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            path = uri.toString();
        }
        return path;
    }


    public static Bitmap decodeSampledBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, options);

        // inSampleSize stays 1, so the second decode loads the image at full resolution.
        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(filePath, options);
    }

    public static byte[] compressToMaxKb(Bitmap bitmap, int targetKb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int minQuality = 10;
        int quality = 30;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality steps through 30, 20 and 10, so there are at most three encodes, and once
        // quality reaches 10 the loop ends even if the result is still over the limit. The size
        // test uses whole kilobytes, so targetKb 100 accepts up to 103423 bytes.
        while (baos.toByteArray().length / 1024 > targetKb && quality > minQuality) {
            // reset discards the previous attempt; without it the new encoding would be appended
            // after the old bytes.
            baos.reset();
            quality -= (quality / 2 > minQuality) ? minQuality : (quality / 2);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        return baos.toByteArray();
    }
}
