/*
 * Loads an image with Glide as a bitmap and puts it into an ImageView as a drawable built from
 * that bitmap. loadImagePx builds a complete center-cropped request that wraps the bitmap in a
 * RoundedBitmapDrawable, lets a caller reshape that drawable and can force a target size.
 * loadAndSetDrawableInto sets the caching policy and hands off to intoImageViewCustomized, which
 * turns each bitmap into whatever drawable the caller builds. onLoadFailed adds a listener that
 * reports failures and stops the target's own failure handling.
 */
package com.ixbevex.coreui.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

inline fun <reified T> loadImagePx(
    imageView: ImageView,
    imageUrl: T?,
    widthPx: Int? = null,
    heightPx: Int? = null,
    noinline imageProcessor: ((RoundedBitmapDrawable) -> RoundedBitmapDrawable)? = null,
    placeholder: Drawable? = null,
    noinline onLoadFailed: () -> Unit = {},
) {
    // The placeholder is set directly only when a placeholder is given and there is no URL. A null
    // URL with no placeholder still goes to Glide.
    if (placeholder != null && imageUrl == null) {
        imageView.setImageDrawable(placeholder)
        return
    }
    Glide.with(imageView.context)
        .asBitmap()
        .load(imageUrl)
        .apply(
            RequestOptions()
                .centerCrop()
                .apply {
                    // The placeholder is added to the options only when one was passed.
                    placeholder?.let {
                        placeholder(placeholder)
                    }
                },
        )
        .into(
            object : BitmapImageViewTarget(imageView) {

                // The bitmap is never set on the view as-is. A new rounded drawable is built on
                // each delivery.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    RoundedBitmapDrawableFactory.create(imageView.context.resources, resource)
                        .let {
                            // The processor's return value is the drawable that is shown. Without a
                            // processor, the drawable that was created is shown.
                            imageProcessor?.invoke(it) ?: it
                        }.let { drawable ->
                            imageView.setImageDrawable(drawable)
                        }
                }

                // The error drawable is not put on the view. Only the caller's callback runs.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    onLoadFailed()
                }

                // Both sizes are needed to skip measuring. For example, widthPx = 120 with
                // heightPx = null falls back to Glide measuring the view.
                override fun getSize(cb: SizeReadyCallback) {
                    if (widthPx != null && heightPx != null) {
                        cb.onSizeReady(widthPx, heightPx)
                    } else {
                        super.getSize(cb)
                    }
                }
            },
        )
}

/**
 * When shouldSkipAllCache is true, both the memory cache and the disk cache are bypassed. When it
 * is false, the memory cache is used and the disk strategy is AUTOMATIC.
 */
inline fun <reified T> RequestManager.loadAndSetDrawableInto(
    imageView: ImageView,
    loadData: T?,
    shouldSkipAllCache: Boolean,
    requestOptions: RequestOptions? = null,
    noinline block: (Bitmap) -> Drawable,
) {
    asBitmap()
        .load(loadData)
        .skipMemoryCache(shouldSkipAllCache)
        .diskCacheStrategy(
            if (shouldSkipAllCache) {
                DiskCacheStrategy.NONE
            } else {
                DiskCacheStrategy.AUTOMATIC
            },
        ).intoImageViewCustomized(imageView, requestOptions, block)
}

fun RequestBuilder<Bitmap>.intoImageViewCustomized(
    imageView: ImageView,
    requestOptions: RequestOptions? = null,
    block: (Bitmap) -> Drawable,
) {
    (requestOptions?.let { apply(it) } ?: this)
        .into(
            object : BitmapImageViewTarget(imageView) {

                // A non-null bitmap goes through block. A null resource falls back to the base
                // target's handling.
                override fun setResource(resource: Bitmap?) {
                    resource?.let {
                        imageView.setImageDrawable(block(resource))
                    } ?: super.setResource(resource)
                }
            },
        )
}

/**
 * Returning true marks the failure as handled, so the target's own onLoadFailed does not run.
 * Returning false from onResourceReady leaves the bitmap to the target.
 */
inline fun RequestBuilder<Bitmap>.onLoadFailed(crossinline handler: (GlideException?) -> Unit): RequestBuilder<Bitmap> {
    return addListener(
        object : RequestListener<Bitmap> {

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean,
            ): Boolean {
                handler(e)
                return true
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean = false
        },
    )
}
