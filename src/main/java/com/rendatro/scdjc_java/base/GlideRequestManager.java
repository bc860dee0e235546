/*
 * Extends Glide's RequestManager so that the requests it starts are built with GlideRequestBuilder
 * and GlideOptions. as() is redirected to asType, which constructs a GlideRequestBuilder, and the
 * narrowing helpers cast what the inherited asBitmap, asDrawable and load return, which holds when
 * those build through as(). setRequestOptions converts any options passed to the manager into
 * GlideOptions.
 */
package com.rendatro.scdjc_java.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * 自定义 RequestManager
 */
public class GlideRequestManager extends RequestManager {
    @Override
    public RequestBuilder<Drawable> load(Uri uri) {
        return loadUri(uri);
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return asType(resourceClass);
    }

    @Override
    public RequestBuilder<Drawable> load(Object model) {
        return loadModel(model);
    }

    @Override
    public RequestBuilder<Drawable> load(String string) {
        return loadString(string);
    }

    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        // The override declares RequestBuilder<Bitmap>, but the object returned is a
        // GlideRequestBuilder.
        return asBitmapRequest();
    }

    @Override
    public RequestBuilder<Drawable> asDrawable() {
        return asDrawableRequest();
    }

    public GlideRequestManager(Glide glide,
                               Lifecycle lifecycle,
                               RequestManagerTreeNode treeNode,
                               Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // 以自定义的 GlideRequestBuilder 构建请求
    public <ResourceType> GlideRequestBuilder<ResourceType> asType(Class<ResourceType>
                                                                           resourceClass) {
        // Builds with the manager's Glide instance and context and this manager as owner, so
        // requests from the builder are tracked by this manager.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    public GlideRequestBuilder<Bitmap> asBitmapRequest() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    public GlideRequestBuilder<Drawable> asDrawableRequest() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    public GlideRequestBuilder<Drawable> loadString(String string) {
        return (GlideRequestBuilder<Drawable>)super.load(string);
    }

    public GlideRequestBuilder<Drawable> loadUri(Uri uri) {
        return (GlideRequestBuilder<Drawable>)super.load(uri);
    }

    public GlideRequestBuilder<Drawable> loadModel(Object model) {
        return (GlideRequestBuilder<Drawable>)super.load(model);
    }

    // 保证请求选项始终是 GlideOptions
    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Example: a plain RequestOptions with centerCrop is copied into a new GlideOptions
        // through withRequestOptions, so the stored options always have the GlideOptions type; a
        // GlideOptions is stored as passed.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideOptions().withRequestOptions(requestOptions));
        }
    }
}
