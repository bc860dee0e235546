// Stand-in for Matisse (com.zhihu.matisse): ImageEngine, how Matisse's grid loads pictures.
// The stand-in picks through the system picker, which draws its own pictures.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Lacks Matisse's GIF loading methods and supportAnimatedGif.
 */
public interface ImageEngine {

    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
