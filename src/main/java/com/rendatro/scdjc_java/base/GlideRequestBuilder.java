package com.rendatro.scdjc_java.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * 自定义 RequestBuilder ，详见 {@link GlideOptions}
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Overrides forward to the typed methods below, which call super and cast the result back to
     * GlideRequestBuilder.
     */
    @Override
    public RequestBuilder<TranscodeType> load(Uri uri) {
        return loadUri(uri);
    }

    @Override
    public RequestBuilder<TranscodeType> a(RequestListener<TranscodeType> listener) {
        return addListener(listener);
    }

    @Override
    public RequestBuilder<TranscodeType> apply(RequestOptions options) {
        return applyOptions(options);
    }

    @Override
    public RequestBuilder<TranscodeType> load(Object model) {
        return loadModel(model);
    }

    @Override
    public RequestBuilder<TranscodeType> load(String string) {
        return loadString(string);
    }

    @Override
    public RequestBuilder<TranscodeType> b() {
        return copyBuilder();
    }

    @Override
    public RequestBuilder<TranscodeType> b(RequestListener<TranscodeType> listener) {
        return setThumbnail(listener);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cloning goes through copyBuilder, so the copy keeps the GlideRequestBuilder type.
        return copyBuilder();
    }

    /**
     * Instances are created by GlideRequestManager.asType in this package.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * If the current options are not yet GlideOptions, their settings are first applied onto a new
     * GlideOptions so they survive. The result is assigned to b so the builder uses whichever
     * instance the with-method returned.
     */
    public GlideRequestBuilder<TranscodeType> setPriority(Priority priority) {
        if (a() instanceof GlideOptions) {
            b = ((GlideOptions)a()).withPriority(priority);
        } else {
            b = new GlideOptions().withRequestOptions(b).withPriority(priority);
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> setPlaceholder(Drawable placeholder) {
        if (a() instanceof GlideOptions) {
            b = ((GlideOptions)a()).withPlaceholder(placeholder);
        } else {
            b = new GlideOptions().withRequestOptions(b).withPlaceholder(placeholder);
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> setOverrideSize(int width, int height) {
        if (a() instanceof GlideOptions) {
            b = ((GlideOptions)a()).withOverrideSize(width, height);
        } else {
            b = new GlideOptions().withRequestOptions(b).withOverrideSize(width, height);
        }
        return this;
    }

    /**
     * Same reuse-or-wrap step as setPriority. Only the returned options are kept.
     */
    public GlideRequestBuilder<TranscodeType> setDontTransform() {
        if (a() instanceof GlideOptions) {
            b = ((GlideOptions)a()).copyDontTransform();
        } else {
            b = new GlideOptions().withRequestOptions(b).copyDontTransform();
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> applyOptions(RequestOptions options) {
        return (GlideRequestBuilder<TranscodeType>)super.apply(options);
    }

    public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>)super.a(listener);
    }

    public GlideRequestBuilder<TranscodeType> setThumbnail(RequestListener<TranscodeType> thumbnail) {
        return (GlideRequestBuilder<TranscodeType>)super.b(thumbnail);
    }

    public GlideRequestBuilder<TranscodeType> loadModel(Object model) {
        return (GlideRequestBuilder<TranscodeType>)super.load(model);
    }

    public GlideRequestBuilder<TranscodeType> loadString(String string) {
        return (GlideRequestBuilder<TranscodeType>)super.load(string);
    }

    public GlideRequestBuilder<TranscodeType> loadUri(Uri uri) {
        return (GlideRequestBuilder<TranscodeType>)super.load(uri);
    }

    public GlideRequestBuilder<TranscodeType> copyBuilder() {
        return (GlideRequestBuilder<TranscodeType>)super.b();
    }
}
