/*
 * Subclasses Glide's RequestOptions so that option calls keep the GlideOptions type. Each
 * overridden setter forwards to a public final with* method, which calls the inherited setter
 * through super and casts its result back to GlideOptions; the overrides still declare
 * RequestOptions, so callers who need the narrow type call the with* methods. The casts assume the
 * inherited setters return an instance of this class.
 */
package com.rendatro.scdjc_java.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * 自定义 RequestOptions，覆写的配置方法都委托给返回 GlideOptions 的对应方法
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    @Override
    public RequestOptions sizeMultiplier(float sizeMultiplier) {
        // sizeMultiplier scales the target size; Glide accepts values from 0 to 1, e.g. 0.5 loads
        // a 400 px wide view at 200 px.
        return withSizeMultiplier(sizeMultiplier);
    }

    @Override
    public RequestOptions placeholder(int value) {
        return withPlaceholder(value);
    }

    @Override
    public RequestOptions override(int width, int height) {
        // Width and height are in pixels and replace the size Glide would read from the target
        // view.
        return withOverrideSize(width, height);
    }

    @Override
    public RequestOptions placeholder(Drawable drawable) {
        return withPlaceholder(drawable);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        return withPriority(priority);
    }

    @Override
    public RequestOptions set(Option option, Object value) {
        // Raw-typed entry point: the value is passed unchecked to the generic withOption, so a
        // value of the wrong type for the option is not caught here.
        return withOption(option, value);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy strategy) {
        return withDownsample(strategy);
    }

    @Override
    public RequestOptions apply(BaseRequestOptions<?> options) {
        // Copies the options set on the argument into this object, the route GlideRequestManager
        // uses to convert a plain RequestOptions.
        return withRequestOptions(options);
    }

    @Override
    public RequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return withUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    public RequestOptions error(int value) {
        return withError(value);
    }

    @Override
    public RequestOptions signature(Key value) {
        return withSignature(value);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return withDiskCacheStrategy(strategy);
    }

    @Override
    public RequestOptions transform(Transformation transformation) {
        // The raw Transformation is handed to a method typed for Bitmap transformations without a
        // check.
        return withBitmapTransformation(transformation);
    }

    @Override
    public RequestOptions decode(Class resourceClass) {
        return withDecodeClass(resourceClass);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean flag) {
        return withSkipMemoryCache(flag);
    }

    @Override
    public RequestOptions clone() {
        // Returns a separate copy, so changes to it leave the original options untouched.
        return copyOptions();
    }

    @Override
    public RequestOptions fitCenter() {
        return withFitCenter();
    }

    @Override
    public RequestOptions dontTransform() {
        return withDontTransform();
    }

    @Override
    public RequestOptions centerInside() {
        return withCenterInside();
    }

    @Override
    public RequestOptions centerCrop() {
        return withCenterCrop();
    }

    @Override
    public RequestOptions circleCrop() {
        return withCircleCrop();
    }

    @Override
    public RequestOptions dontAnimate() {
        return withDontAnimate();
    }

    @Override
    public RequestOptions disallowHardwareConfig() {
        return withDisallowHardwareConfig();
    }

    public final GlideOptions withSizeMultiplier(float sizeMultiplier) {
        // Must call super: calling sizeMultiplier here would re-enter the override above and
        // recurse until the stack overflows; the same holds for every with* method.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    public final GlideOptions withUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    public final GlideOptions withDiskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    public final GlideOptions withPriority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    public final GlideOptions withPlaceholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    public final GlideOptions withPlaceholder(int value) {
        // The int is an Android resource id, as in withError.
        return (GlideOptions) super.placeholder(value);
    }

    public final GlideOptions withError(int value) {
        return (GlideOptions) super.error(value);
    }

    public final GlideOptions withSkipMemoryCache(boolean flag) {
        // true makes the load bypass the memory cache; disk caching is governed separately by
        // diskCacheStrategy.
        return (GlideOptions) super.skipMemoryCache(flag);
    }

    public final GlideOptions withOverrideSize(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    public final GlideOptions withSignature(Key value) {
        // The signature key becomes part of the cache key, so changing it forces a new fetch
        // instead of a cached result.
        return (GlideOptions) super.signature(value);
    }

    public final GlideOptions copyOptions() {
        return (GlideOptions) super.clone();
    }

    public final <T> GlideOptions withOption(Option<T> option, T value) {
        return (GlideOptions) super.set(option, value);
    }

    public final GlideOptions withDecodeClass(Class<?> resourceClass) {
        // Sets the resource class that decoding must produce.
        return (GlideOptions) super.decode(resourceClass);
    }

    public final GlideOptions withDownsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    public final GlideOptions withFitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    public final GlideOptions withDontTransform() {
        // Removes transformations set before, such as centerCrop or circleCrop.
        return (GlideOptions) super.dontTransform();
    }

    public final GlideOptions withCenterInside() {
        return (GlideOptions) super.centerInside();
    }

    public final GlideOptions withCenterCrop() {
        return (GlideOptions) super.centerCrop();
    }

    public final GlideOptions withCircleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    public final GlideOptions withBitmapTransformation(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    public final GlideOptions withRequestOptions(BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    public final GlideOptions withDontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    public final GlideOptions withDisallowHardwareConfig() {
        // Prevents decoded bitmaps from using the hardware bitmap config.
        return (GlideOptions) super.disallowHardwareConfig();
    }
}
