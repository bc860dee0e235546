/*
 * Implements the image picker's engine by loading through GlideUtil. Thumbnails load as square
 * bitmaps of the requested size, center-cropped, with the picker's placeholder. Full images load
 * at the requested dimensions, fit-centered at high priority.
 */
package com.rendatro.scdjc_java.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.rendatro.scdjc_java.base.GlideUtil;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse 图片选择器使用的 Glide 加载引擎
 */
public class MyGlideEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // override fixes the decoded size, so a resize of 300 decodes a 300 by 300 thumbnail
        // whatever the source size.
        GlideUtil.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // fitCenter keeps the whole image inside resizeX by resizeY without cropping.
        GlideUtil.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }
}
