/*
 * RequestManager subclass that makes Glide's entry points return GlideRequest and GlideRequests
 * instead of the base types. as() is the only method here that creates a GlideRequest, binding the
 * Glide instance, this manager, the resource class and the context. asBitmap, asGif, asDrawable
 * and the load, download and asFile methods delegate to the base and cast the result.
 * setRequestOptions routes each default options object through GlideOptions before storing it.
 */
package com.ixbevex.coreui.model.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
  /**
   * Takes the Glide instance, the lifecycle this manager follows, the tree node linking it to
   * nested managers, and a context.
   */
  public GlideRequests(@androidx.annotation.NonNull Glide glide,
      @androidx.annotation.NonNull Lifecycle lifecycle,
      @androidx.annotation.NonNull RequestManagerTreeNode treeNode,
      @androidx.annotation.NonNull android.content.Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  @androidx.annotation.NonNull
  @CheckResult
  public <ResourceType> GlideRequest<ResourceType> as(
      @androidx.annotation.NonNull java.lang.Class<ResourceType> resourceClass) {
    // Passes this manager as the request manager, so each request built here stays tied to this
    // manager.
    return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
  }

  @Override
  @androidx.annotation.NonNull
  public synchronized GlideRequests applyDefaultRequestOptions(
      @androidx.annotation.NonNull RequestOptions requestOptions) {
    // Both option methods are synchronized on this manager, so concurrent changes to the defaults
    // happen one at a time; apply merges into the current defaults, while set replaces them.
    return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
  }

  @Override
  @androidx.annotation.NonNull
  public synchronized GlideRequests setDefaultRequestOptions(
      @androidx.annotation.NonNull RequestOptions requestOptions) {
    return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideRequests addDefaultRequestListener(
      @androidx.annotation.NonNull RequestListener<Object> requestListener) {
    // This listener is added to requests that this manager starts later.
    return (GlideRequests) super.addDefaultRequestListener(requestListener);
  }

  @Override
  @androidx.annotation.NonNull
  @CheckResult
  public GlideRequest<Bitmap> asBitmap() {
    // The cast succeeds only while the base method returns an object made by as() above; asGif and
    // asDrawable depend on the same thing.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override
  @androidx.annotation.NonNull
  @CheckResult
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @Override
  @androidx.annotation.NonNull
  @CheckResult
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @Override
  @androidx.annotation.NonNull
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable Bitmap bitmap) {
    // Each load overload yields a Drawable request, so load(uri) behaves like
    // asDrawable().load(uri).
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideRequest<Drawable> load(
      @androidx.annotation.DrawableRes @androidx.annotation.Nullable Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @Override
  @Deprecated
  @androidx.annotation.NonNull
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable Object model) {
    // Catch-all for models without their own overload; Glide's registered loaders resolve how to
    // load the model when the request runs.
    return (GlideRequest<Drawable>) super.load(model);
  }

  @Override
  @androidx.annotation.NonNull
  @CheckResult
  public GlideRequest<File> downloadOnly() {
    // File-typed requests for the downloaded data; download(model) also sets the model in the same
    // step.
    return (GlideRequest<File>) super.downloadOnly();
  }

  @Override
  @androidx.annotation.NonNull
  public GlideRequest<File> download(@androidx.annotation.Nullable Object model) {
    return (GlideRequest<File>) super.download(model);
  }

  @Override
  @androidx.annotation.NonNull
  @CheckResult
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  @Override
  protected void setRequestOptions(@androidx.annotation.NonNull RequestOptions toSet) {
    // Options that are already a GlideOptions are stored as given.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      // Any other RequestOptions is applied onto a new GlideOptions, so its settings reach the
      // base on an instance of that type rather than as a plain RequestOptions.
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }
}
