/*
 * Narrows Glide's RequestOptions so that each option call shown here returns GlideRequestOptions.
 * Each override passes its arguments unchanged to the superclass method of the same name and casts
 * the result. The class is final and holds no state of its own. GlideRequestManager.s depends on
 * it: any options that are not already a GlideRequestOptions are passed to b on a new instance
 * before the manager stores them.
 */
package app.cloudinary;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Option;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    /**
     * GlideRequestManager.s calls this on a freshly constructed instance, with the caller's plain
     * RequestOptions as options, so the result is what the manager ends up holding.
     */
    @Override
    public GlideRequestOptions b(com.bumptech.glide.request.a_2 options) {
        // The casts hold only while the superclass returns this or a copy of the same runtime
        // class; a plain RequestOptions result would throw ClassCastException.
        return (GlideRequestOptions) super.b(options);
    }

    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    public GlideRequestOptions f() {
        return (GlideRequestOptions) super.f();
    }

    /**
     * Because the class is final it cannot have subclasses, so an object that passes this cast is
     * exactly a GlideRequestOptions.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions h(Class resourceClass) {
        return (GlideRequestOptions) super.h(resourceClass);
    }

    @Override
    public GlideRequestOptions j(com.bumptech.glide.load.engine.DiskCacheStrategy transitionFactory) {
        return (GlideRequestOptions) super.j(transitionFactory);
    }

    @Override
    public GlideRequestOptions l(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.l(strategy);
    }

    @Override
    public GlideRequestOptions m(int resourceId) {
        return (GlideRequestOptions) super.m(resourceId);
    }

    @Override
    public GlideRequestOptions n(Drawable drawable) {
        return (GlideRequestOptions) super.n(drawable);
    }

    @Override
    public GlideRequestOptions o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    public GlideRequestOptions T() {
        return (GlideRequestOptions) super.T();
    }

    @Override
    public GlideRequestOptions U() {
        return (GlideRequestOptions) super.U();
    }

    @Override
    public GlideRequestOptions V() {
        return (GlideRequestOptions) super.V();
    }

    @Override
    public GlideRequestOptions W() {
        return (GlideRequestOptions) super.W();
    }

    /**
     * Width, then height, passed through unchecked; zero or negative values reach the superclass
     * as given.
     */
    @Override
    public GlideRequestOptions a0(int w, int h) {
        return (GlideRequestOptions) super.a0(w, h);
    }

    @Override
    public GlideRequestOptions b0(int id) {
        return (GlideRequestOptions) super.b0(id);
    }

    @Override
    public GlideRequestOptions c0(Drawable drawable) {
        return (GlideRequestOptions) super.c0(drawable);
    }

    @Override
    public GlideRequestOptions d0(Priority priority) {
        return (GlideRequestOptions) super.d0(priority);
    }

    /**
     * Option is raw here, so nothing checks at compile time that value fits the option's type.
     */
    @Override
    public GlideRequestOptions j0(Option option, Object value) {
        return (GlideRequestOptions) super.j0(option, value);
    }

    @Override
    public GlideRequestOptions k0(com.bumptech.glide.load.DecodeFormat decodeFormat) {
        return (GlideRequestOptions) super.k0(decodeFormat);
    }

    @Override
    public GlideRequestOptions l0(float sizeMultiplier) {
        return (GlideRequestOptions) super.l0(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions m0(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.m0(skipMemoryCache);
    }

    @Override
    public GlideRequestOptions p0(Resources.Theme theme) {
        return (GlideRequestOptions) super.p0(theme);
    }

    @Override
    public GlideRequestOptions r0(com.bumptech.glide.load.Transformation transformation) {
        return (GlideRequestOptions) super.r0(transformation);
    }

    /**
     * Called with no arguments, the varargs list reaches super.u0 as an empty array, not null.
     */
    @Override
    public final GlideRequestOptions u0(com.bumptech.glide.load.Transformation... transformations) {
        return (GlideRequestOptions) super.u0(transformations);
    }

    /**
     * Has the same parameter shape as u0 but forwards to the separate superclass method v0, so the
     * two are not interchangeable.
     */
    @Override
    public final GlideRequestOptions v0(com.bumptech.glide.load.Transformation... transformations) {
        return (GlideRequestOptions) super.v0(transformations);
    }

    @Override
    public GlideRequestOptions w0(boolean isRequired) {
        return (GlideRequestOptions) super.w0(isRequired);
    }
}
