package com.rendatro.scdjc_java.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.i;
import com.bumptech.glide.load.resource.bitmap.s;
import com.bumptech.glide.request.RequestOptions;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.GlideUtil;
import com.rendatro.scdjc_java.view.CircleBitmapTarget;

public class ImageLoader2 {

    /**
     * Decodes to a bitmap and hands it to CircleBitmapTarget rather than to the view, with
     * default_icon as the fallback drawable.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .g()
                .a(R.drawable.default_icon)
                .b(R.drawable.default_icon)
                .b(DiskCacheStrategy.b);
        GlideUtil.with(context)
                .f()
                .b(url)
                .b(requestOptions)
                .b(RequestOptions.a(new i()))
                .a(new CircleBitmapTarget(imageView));
    }

    /**
     * Same shape as loadCircleImage, but loads straight into imageView, with default_pic as the
     * fallback drawable.
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .g()
                .a(R.drawable.default_pic)
                .b(R.drawable.default_pic)
                .b(DiskCacheStrategy.a);
        GlideUtil.with(context)
                .b(url)
                .b(requestOptions)
                .b(RequestOptions.a(new s(6)))
                .a(imageView);
    }

    /**
     * Sets no fallback drawable, unlike the two loaders above.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .g()
                .b(DiskCacheStrategy.a);
        GlideUtil.with(context).b(url).b(requestOptions).a(imageView);
    }

}
