/*
 * Makes a Glide RequestManager hand out GlideRequestBuilder instances and hold
 * GlideRequestOptions. Method a builds each builder from the inherited fields a and b plus this
 * manager, the other getters cast the superclass result, and s converts plain options before
 * storing them.
 */
package app.cloudinary;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.manager.RequestTracker;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(com.bumptech.glide.Glide cloudinary, RequestManagerTreeNode treeNode, RequestTracker requestTracker, Context context) {
        super(cloudinary, treeNode, requestTracker, context);
    }

    @Override
    public GlideRequestBuilder k(Uri uri) {
        return (GlideRequestBuilder) super.k(uri);
    }

    @Override
    public GlideRequestBuilder l(Integer resourceId) {
        return (GlideRequestBuilder) super.l(resourceId);
    }

    @Override
    public GlideRequestBuilder m(Object model) {
        return (GlideRequestBuilder) super.m(model);
    }

    @Override
    public GlideRequestBuilder n(String url) {
        return (GlideRequestBuilder) super.n(url);
    }

    @Override
    protected void s(RequestOptions toSet) {
        // A plain RequestOptions is passed to b on a fresh GlideRequestOptions, and the result of
        // that call is what the superclass receives, not toSet itself.
        if (toSet instanceof GlideRequestOptions) {
            super.s(toSet);
        } else {
            super.s((new GlideRequestOptions()).b(toSet));
        }

    }

    @Override
    public GlideRequestBuilder a(Class resourceClass) {
        // Constructs the builder directly instead of calling super.a, so its runtime class is
        // GlideRequestBuilder and the builder's own casts start from that type.
        return new GlideRequestBuilder(this.a, this, resourceClass, this.b);
    }

    @Override
    public GlideRequestBuilder b() {
        return (GlideRequestBuilder) super.b();
    }

    @Override
    public GlideRequestBuilder c() {
        return (GlideRequestBuilder) super.c();
    }

    @Override
    public GlideRequestBuilder d() {
        return (GlideRequestBuilder) super.d();
    }
}
