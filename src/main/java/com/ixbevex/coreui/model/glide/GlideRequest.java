/*
 * Typed Glide request builder: GlideRequests.as creates it from the Glide instance, the request
 * manager, the target resource class and a context, and callers then chain model, option,
 * transformation and listener calls. Apart from getDownloadOnlyRequest, each overriding method
 * forwards to the same method in RequestBuilder or its option base and casts the result back to
 * GlideRequest. That way a chain such as load(uri).centerCrop().placeholder(id) keeps this type
 * from end to end. The class has no fields of its own; every setting lives in the base builder's
 * state.
 */
package com.ixbevex.coreui.model.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * TranscodeType is the resource type the request finally delivers, for example Drawable, Bitmap or
 * File; Cloneable goes with the covariant clone override at the end.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only this package creates instances; getDownloadOnlyRequest uses this
     * form to derive a File-typed request from an existing builder.
     */
    GlideRequest(@androidx.annotation.NonNull java.lang.Class<TranscodeType> transcodeClass, @androidx.annotation.NonNull RequestBuilder<?> other) {
      super(transcodeClass, other);
    }

    /**
     * The form GlideRequests.as calls, passing itself as the request manager.
     */
    GlideRequest(@androidx.annotation.NonNull Glide glide, @androidx.annotation.NonNull RequestManager requestManager, @androidx.annotation.NonNull java.lang.Class<TranscodeType> transcodeClass, @androidx.annotation.NonNull android.content.Context context) {
      super(glide, requestManager, transcodeClass, context);
    }

    @androidx.annotation.NonNull
    @CheckResult
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
      // Derives a new File-typed request from this builder and applies the base class's
      // DOWNLOAD_ONLY_OPTIONS, so download requests also come out as GlideRequest.
      return new GlideRequest<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
      // The cast relies on the base returning a GlideRequest. The FloatRange annotation enforces
      // nothing by itself; it lets lint flag constants outside 0 to 1. For example, 0.5 against a
      // 400x200 target asks for about 200x100.
      return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
      return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
      return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
      // When true, the request is limited to data already in the cache and does not fetch the
      // source.
      return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(@androidx.annotation.NonNull DiskCacheStrategy strategy) {
      // The strategy must be non-null; it decides what the disk cache keeps for this request.
      return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> priority(@androidx.annotation.NonNull Priority priority) {
      return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@androidx.annotation.Nullable Drawable drawable) {
      // The Drawable overloads of placeholder, fallback and error accept null; the int overloads
      // take a drawable resource id instead.
      return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@androidx.annotation.DrawableRes int resourceId) {
      return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallback(@androidx.annotation.Nullable Drawable drawable) {
      // fallback is shown when the loaded model is null, while error covers a load that fails.
      return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallback(@androidx.annotation.DrawableRes int resourceId) {
      return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@androidx.annotation.Nullable Drawable drawable) {
      return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@androidx.annotation.DrawableRes int resourceId) {
      return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> theme(@androidx.annotation.Nullable android.content.res.Resources.Theme theme) {
      return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
      return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> override(int width, int height) {
      // Fixed target size in pixels in place of the view's measured size, for example
      // override(300, 150).
      return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> override(int size) {
      // The single-argument form uses the same value for width and height, so override(300) asks
      // for 300x300.
      return (GlideRequest<TranscodeType>) super.override(size);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> signature(@androidx.annotation.NonNull Key key) {
      // The signature Key becomes part of the cache key, so changing it forces a new load for the
      // same model.
      return (GlideRequest<TranscodeType>) super.signature(key);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> set(
        @androidx.annotation.NonNull Option<Y> option,
        @androidx.annotation.NonNull Y value) {
      // Generic over the option's value type Y, so the compiler checks that the value matches the
      // Option<Y> being set.
      return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> decode(@androidx.annotation.NonNull Class<?> clazz) {
      return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeFormat(@androidx.annotation.NonNull Bitmap.CompressFormat format) {
      return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeQuality(int quality) {
      // Quality for the encodeFormat used when bitmaps are encoded; it is passed on unchanged.
      return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
      // Picks the video frame at that time in microseconds, for example 2000000 for the two-second
      // mark.
      return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> format(@androidx.annotation.NonNull DecodeFormat format) {
      return (GlideRequest<TranscodeType>) super.format(format);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
      return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> downsample(@androidx.annotation.NonNull DownsampleStrategy strategy) {
      return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0,to = java.lang.Integer.MAX_VALUE) int value) {
      // The IntRange annotation only lets lint flag negative constants; the value itself is passed
      // straight on.
      return (GlideRequest<TranscodeType>) super.timeout(value);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {
      // The optional forms skip resource types the transformation cannot handle, while centerCrop,
      // fitCenter, centerInside and circleCrop below require it.
      return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
      return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {
      return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
      return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterInside() {
      return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
      return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop() {
      return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> circleCrop() {
      return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transform(@androidx.annotation.NonNull Transformation<android.graphics.Bitmap> transformation) {
      return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transform(
        @androidx.annotation.NonNull Transformation<android.graphics.Bitmap>... transformations) {
      // The varargs form applies several bitmap transformations in the order given, for example a
      // crop followed by another transformation.
      return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @Override
    @Deprecated
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transforms(
        @androidx.annotation.NonNull Transformation<android.graphics.Bitmap>... transformations) {
      return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalTransform(
        @androidx.annotation.NonNull Transformation<android.graphics.Bitmap> transformation) {
      return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> optionalTransform(
        @androidx.annotation.NonNull Class<Y> resourceClass,
        @androidx.annotation.NonNull Transformation<Y> transformation) {
      // The class-scoped forms attach a transformation to one resource type, with Y tying the
      // class to the Transformation's type.
      return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> transform(
        @androidx.annotation.NonNull Class<Y> resourceClass,
        @androidx.annotation.NonNull Transformation<Y> transformation) {
      return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform() {
      // Clears transformations set earlier in the chain.
      return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontAnimate() {
      return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> lock() {
      // lock fixes the options so later setters throw; autoClone makes later setters act on a
      // copy. Both overrides only keep the GlideRequest type.
      return (GlideRequest<TranscodeType>) super.lock();
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> autoClone() {
      // After autoClone, each setter's returned object rather than the old reference holds the
      // change, which is what @CheckResult on the setters guards.
      return (GlideRequest<TranscodeType>) super.autoClone();
    }

    @Override
    @androidx.annotation.NonNull
    public GlideRequest<TranscodeType> apply(
        @androidx.annotation.NonNull BaseRequestOptions<?> requestOptions) {
      // Merges another options object into this one; unlike the setters it lacks @CheckResult, so
      // ignoring the returned value is not flagged.
      return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    @androidx.annotation.NonNull
    public GlideRequest<TranscodeType> transition(
        @androidx.annotation.NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
      // Accepts transition options for TranscodeType or a supertype, for example a cross-fade for
      // Drawable results.
      return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> listener(@androidx.annotation.Nullable RequestListener<TranscodeType> requestListener) {
      // listener replaces listeners set earlier while addListener appends, so when both are used,
      // call listener first.
      return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> addListener(@androidx.annotation.Nullable RequestListener<TranscodeType> requestListener) {
      return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(
        @androidx.annotation.Nullable RequestBuilder<TranscodeType> errorBuilder) {
      // The builder form runs a whole separate request when the main one fails; the Object form
      // below builds that request from a model instead.
      return (GlideRequest<TranscodeType>) super.error(errorBuilder);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@androidx.annotation.Nullable Object model) {
      return (GlideRequest<TranscodeType>) super.error(model);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(
        @androidx.annotation.Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
      // Thumbnail requests load alongside the main request and are shown until it completes.
      return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @SafeVarargs
    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public final GlideRequest<TranscodeType> thumbnail(
        @androidx.annotation.Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
      // Declared final because Java allows @SafeVarargs on an instance method only when it is
      // final or private; this also stops subclasses from overriding it.
      return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(
        @androidx.annotation.Nullable List<RequestBuilder<TranscodeType>> thumbnailRequests) {
      // List form of the same, for a number of thumbnails known only at run time.
      return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    @Override
    @Deprecated
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
      // Deprecated size-multiplier form: 0.25 loads a thumbnail at a quarter of the target size,
      // for example 100x50 for a 400x200 target.
      return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @Override
    @androidx.annotation.NonNull
    public GlideRequest<TranscodeType> load(@androidx.annotation.Nullable Object model) {
      // The load overloads accept a nullable model of each supported kind; a null model shows the
      // fallback drawable when one is set.
      return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    @androidx.annotation.NonNull
    public GlideRequest<TranscodeType> load(@androidx.annotation.Nullable Bitmap bitmap) {
      return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @Override
    @androidx.annotation.NonNull
    public GlideRequest<TranscodeType> load(@androidx.annotation.Nullable Drawable drawable) {
      return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @Override
    @androidx.annotation.NonNull
    public GlideRequest<TranscodeType> load(@androidx.annotation.Nullable String string) {
      return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Override
    @androidx.annotation.NonNull
    public GlideRequest<TranscodeType> load(@androidx.annotation.Nullable Uri uri) {
      return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    @androidx.annotation.NonNull
    public GlideRequest<TranscodeType> load(@androidx.annotation.Nullable File file) {
      return (GlideRequest<TranscodeType>) super.load(file);
    }

    @Override
    @androidx.annotation.NonNull
    public GlideRequest<TranscodeType> load(
        @androidx.annotation.DrawableRes @androidx.annotation.Nullable Integer resourceId) {
      // Integer rather than int, so the resource id can be null, matching the Nullable mark.
      return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Override
    @Deprecated
    @androidx.annotation.NonNull
    public GlideRequest<TranscodeType> load(@androidx.annotation.Nullable URL url) {
      return (GlideRequest<TranscodeType>) super.load(url);
    }

    @Override
    @androidx.annotation.NonNull
    public GlideRequest<TranscodeType> load(@androidx.annotation.Nullable byte[] model) {
      // Raw encoded image bytes used as the model.
      return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    @androidx.annotation.NonNull
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
      // Covariant clone returning GlideRequest, so a copied builder can branch into a second
      // request without a cast.
      return (GlideRequest<TranscodeType>) super.clone();
    }
}
