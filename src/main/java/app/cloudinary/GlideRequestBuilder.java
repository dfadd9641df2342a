/*
 * Narrows Glide's raw RequestBuilder so that each override returns GlideRequestBuilder instead of
 * the base type, which lets callers keep the subtype through a fluent chain. Each override passes
 * its arguments unchanged to the superclass method of the same name and casts the result. The
 * class adds no state of its own. GlideRequestManager.a creates instances through the
 * package-private constructor. Because the class extends the raw type, the compiler accepts every
 * cast as unchecked, so a superclass result of another runtime class fails only at run time, with
 * ClassCastException.
 */
package app.cloudinary;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

public class GlideRequestBuilder extends RequestBuilder implements Cloneable {
    /**
     * Package-private, so code outside app.cloudinary cannot construct one directly and has to go
     * through a GlideRequestManager. The four arguments reach RequestBuilder's constructor in the
     * same order.
     */
    GlideRequestBuilder(com.bumptech.glide.Glide cloudinary, RequestManager manager, Class transcodeClass, Context context) {
        super(cloudinary, manager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder k0(com.bumptech.glide.load.DecodeFormat decodeFormat) {
        return (GlideRequestBuilder) super.k0(decodeFormat);
    }

    @Override
    public GlideRequestBuilder l0(float sizeMultiplier) {
        return (GlideRequestBuilder) super.l0(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder m0(boolean skipMemoryCache) {
        return (GlideRequestBuilder) super.m0(skipMemoryCache);
    }

    @Override
    public GlideRequestBuilder p0(Resources.Theme theme) {
        return (GlideRequestBuilder) super.p0(theme);
    }

    @Override
    public GlideRequestBuilder r0(Transformation transformation) {
        return (GlideRequestBuilder) super.r0(transformation);
    }

    @Override
    public GlideRequestBuilder u0(Transformation... transformations) {
        return (GlideRequestBuilder) super.u0(transformations);
    }

    @Override
    public GlideRequestBuilder w0(boolean isRequired) {
        return (GlideRequestBuilder) super.w0(isRequired);
    }

    @Override
    public GlideRequestBuilder x0(com.bumptech.glide.request.RequestListener requestListener) {
        return (GlideRequestBuilder) super.x0(requestListener);
    }

    @Override
    public GlideRequestBuilder b(com.bumptech.glide.request.a_2 options) {
        return (GlideRequestBuilder) super.b(options);
    }

    @Override
    public GlideRequestBuilder d() {
        return (GlideRequestBuilder) super.d();
    }

    @Override
    public GlideRequestBuilder e() {
        return (GlideRequestBuilder) super.e();
    }

    @Override
    public GlideRequestBuilder f() {
        return (GlideRequestBuilder) super.f();
    }

    /**
     * The cast succeeds only if the superclass copy has this runtime class, which a copy made
     * through Object.clone keeps.
     */
    @Override
    public GlideRequestBuilder clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder h(Class resourceClass) {
        return (GlideRequestBuilder) super.h(resourceClass);
    }

    @Override
    public GlideRequestBuilder j(com.bumptech.glide.load.engine.DiskCacheStrategy requestOptions) {
        return (GlideRequestBuilder) super.j(requestOptions);
    }

    @Override
    public GlideRequestBuilder k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public GlideRequestBuilder l(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.l(strategy);
    }

    @Override
    public GlideRequestBuilder m(int resourceId) {
        return (GlideRequestBuilder) super.m(resourceId);
    }

    @Override
    public GlideRequestBuilder n(Drawable drawable) {
        return (GlideRequestBuilder) super.n(drawable);
    }

    /**
     * Takes a RequestListener just as x0 does, but forwards to a different superclass method, so
     * swapping one call for the other changes which method runs.
     */
    @Override
    public GlideRequestBuilder O0(com.bumptech.glide.request.RequestListener requestListener) {
        return (GlideRequestBuilder) super.O0(requestListener);
    }

    /**
     * P0, Q0, R0 and S0 each forward one kind of model (Uri, Integer, Object, String). R0 accepts
     * any of them but reaches its own superclass method, not the typed one. An int such as 5
     * autoboxes to Integer for Q0.
     */
    @Override
    public GlideRequestBuilder P0(Uri resourceUri) {
        return (GlideRequestBuilder) super.P0(resourceUri);
    }

    @Override
    public GlideRequestBuilder Q0(Integer resourceId) {
        return (GlideRequestBuilder) super.Q0(resourceId);
    }

    @Override
    public GlideRequestBuilder R0(Object model) {
        return (GlideRequestBuilder) super.R0(model);
    }

    @Override
    public GlideRequestBuilder S0(String string) {
        return (GlideRequestBuilder) super.S0(string);
    }

    @Override
    public GlideRequestBuilder T() {
        return (GlideRequestBuilder) super.T();
    }

    @Override
    public GlideRequestBuilder U() {
        return (GlideRequestBuilder) super.U();
    }

    @Override
    public GlideRequestBuilder V() {
        return (GlideRequestBuilder) super.V();
    }

    @Override
    public GlideRequestBuilder W() {
        return (GlideRequestBuilder) super.W();
    }

    @Override
    public GlideRequestBuilder Z(int placeholderResId) {
        return (GlideRequestBuilder) super.Z(placeholderResId);
    }

    /**
     * Width and height are passed in that order with no check here, so zero or negative sizes
     * reach the superclass as given.
     */
    @Override
    public GlideRequestBuilder a0(int w, int h) {
        return (GlideRequestBuilder) super.a0(w, h);
    }

    @Override
    public GlideRequestBuilder b0(int id) {
        return (GlideRequestBuilder) super.b0(id);
    }

    @Override
    public GlideRequestBuilder c0(Drawable drawable) {
        return (GlideRequestBuilder) super.c0(drawable);
    }

    @Override
    public GlideRequestBuilder d0(Priority priority) {
        return (GlideRequestBuilder) super.d0(priority);
    }

    /**
     * Option is used raw, so the compiler does not check that value matches the option's type; a
     * mismatch shows only where the value is later read.
     */
    @Override
    public GlideRequestBuilder j0(Option option, Object value) {
        return (GlideRequestBuilder) super.j0(option, value);
    }
}
