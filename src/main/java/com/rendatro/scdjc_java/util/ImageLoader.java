package com.rendatro.scdjc_java.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.GlideUtil;
import com.rendatro.scdjc_java.view.CircleBitmapTarget;

/**
 * Loads images from a URL with Glide, through GlideUtil, using center crop plus one of three
 * variants: circular, rounded corners, or plain.
 */
public class ImageLoader {

    /**
     * Decodes to a bitmap and hands it to CircleBitmapTarget rather than to the view, with
     * default_icon as the fallback drawable.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        // The circular loader uses no disk cache, while the other two cache with ALL, so an avatar
        // is fetched again whenever it is not in memory.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_icon)
                .error(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // asBitmap is needed because CircleBitmapTarget is a bitmap target. Without it Glide would
        // produce a Drawable that this target cannot take.
        GlideUtil.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(new CircleBitmapTarget(imageView));
    }

    /**
     * Same shape as loadCircleImage, but loads straight into imageView, with default_pic as the
     * fallback drawable.
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        GlideUtil.with(context)
                .load(url)
                .apply(requestOptions)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(6)))
                .into(imageView);
    }

    /**
     * Sets no fallback drawable, unlike the two loaders above.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // When the load fails, the view is left without a placeholder or error image.
        GlideUtil.with(context).load(url).apply(requestOptions).into(imageView);
    }

}
