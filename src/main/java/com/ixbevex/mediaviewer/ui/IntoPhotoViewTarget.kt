/*
 * Glide target that draws into a PhotoView. Placeholder and error drawables are shown centered
 * without scaling, and the loaded drawable is fitted to the view. Each Glide callback ends by
 * calling the matching lambda supplied through intoPhotoView.
 */
package com.ixbevex.mediaviewer.ui

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView

internal class IntoPhotoViewTarget(
    private val view: PhotoView,
    private val onResourceLoading: () -> Unit,
    private val onLoadFailed: () -> Unit,
    private val onResourceReady: () -> Unit,
    private val onResourceCleared: () -> Unit,
) : CustomViewTarget<PhotoView, Drawable>(view) {

    override fun onResourceLoading(placeholder: Drawable?) {
        // A null placeholder leaves the view unchanged, but the callback still runs.
        placeholder?.let {
            view.scaleType = ImageView.ScaleType.CENTER
            view.setImageDrawable(placeholder)
            // An animated placeholder is started here and stopped again in onResourceCleared.
            if (placeholder is Animatable) {
                placeholder.start()
            }
        }
        onResourceLoading()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // A null error drawable likewise keeps the current content.
        errorDrawable?.let {
            view.scaleType = ImageView.ScaleType.CENTER
            view.setImageDrawable(errorDrawable)
        }
        onLoadFailed()
    }

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable?>?,
    ) {
        // FIT_CENTER replaces the CENTER set for placeholders, so the final image scales to fit
        // while keeping its aspect ratio.
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        view.setImageDrawable(resource)
        onResourceReady()
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        // The view is emptied rather than showing the placeholder, which is only stopped if
        // animated.
        view.setImageDrawable(null)
        if (placeholder is Animatable) {
            placeholder.stop()
        }
        onResourceCleared()
    }

}
