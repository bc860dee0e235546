/*
 * Banner image loader that center-crops each page and passes the untyped path object from the
 * banner straight to GlideUtil's load, drawing the result into the given image view.
 */
package com.rendatro.scdjc_java.view;

import android.content.Context;
import android.widget.ImageView;

import com.rendatro.scdjc_java.base.GlideUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 的图片加载器
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.with(context).load(path).into(imageView);
    }
}
