/*
 * Glide target that shows a loaded bitmap clipped to a circle, instead of setting it on the view
 * directly.
 */
package com.rendatro.scdjc_java.view;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 把加载到的 Bitmap 以圆形显示在 ImageView 上
 */
public class CircleBitmapTarget extends BitmapImageViewTarget {

    public CircleBitmapTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        // Wrapping the bitmap in a RoundedBitmapDrawable lets it be drawn as a circle without
        // copying the bitmap.
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getContext().getResources(), resource);
        drawable.setCircular(true);
        view.setImageDrawable(drawable);
    }
}
