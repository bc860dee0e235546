/*
 * Extends Glide's RequestBuilder so that load, listener, apply and clone calls can keep the
 * GlideRequestBuilder type. Each override forwards to a named public method that calls the
 * inherited version through super and casts the result; the overrides themselves still declare
 * RequestBuilder. Instances are made by GlideRequestManager.asType through the package-private
 * constructor.
 */
package com.rendatro.scdjc_java.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * 自定义 RequestBuilder ，详见 {@link GlideOptions}
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    @Override
    public RequestBuilder<TranscodeType> load(Uri uri) {
        return loadUri(uri);
    }

    @Override
    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        // listener replaces any listeners set before, whereas addListener below appends to them.
        return setListener(listener);
    }

    @Override
    public RequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        return applyOptions(options);
    }

    @Override
    public RequestBuilder<TranscodeType> load(Object model) {
        // Accepts any model object; the String and Uri overloads route through their own named
        // methods.
        return loadModel(model);
    }

    @Override
    public RequestBuilder<TranscodeType> load(String string) {
        return loadString(string);
    }

    @Override
    public RequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        return addRequestListener(listener);
    }

    @Override
    public RequestBuilder<TranscodeType> clone() {
        // Copying lets one configured builder start several requests without one changing another.
        return copyBuilder();
    }

    /**
     * Package-private, so only classes in this package can create builders directly.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The builder holds its own options (Glide 4.9), so each setter returns the builder the
     * inherited option method returned, cast back to GlideRequestBuilder.
     */
    public GlideRequestBuilder<TranscodeType> setPriority(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>)super.priority(priority);
    }

    public GlideRequestBuilder<TranscodeType> setPlaceholder(Drawable placeholder) {
        // Placeholder drawable shown while the load is running.
        return (GlideRequestBuilder<TranscodeType>)super.placeholder(placeholder);
    }

    public GlideRequestBuilder<TranscodeType> setOverrideSize(int width, int height) {
        // Pixel size that replaces the target's own size for this load.
        return (GlideRequestBuilder<TranscodeType>)super.override(width, height);
    }

    public GlideRequestBuilder<TranscodeType> setDontTransform() {
        // Clears transformations set earlier on this builder.
        return (GlideRequestBuilder<TranscodeType>)super.dontTransform();
    }

    public GlideRequestBuilder<TranscodeType> applyOptions(BaseRequestOptions<?> options) {
        // Merges the given options into this builder's own options.
        return (GlideRequestBuilder<TranscodeType>)super.apply(options);
    }

    public GlideRequestBuilder<TranscodeType> setListener(RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>)super.listener(listener);
    }

    public GlideRequestBuilder<TranscodeType> addRequestListener(RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>)super.addListener(listener);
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
        // super is required: clone here would re-enter the override above and recurse without end;
        // every named method calls super for this reason.
        return (GlideRequestBuilder<TranscodeType>)super.clone();
    }
}
