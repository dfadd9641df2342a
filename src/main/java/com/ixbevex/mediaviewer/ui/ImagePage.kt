package com.ixbevex.mediaviewer.ui

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.ixbevex.mediaviewer.entity.Media

/**
 * An image of the viewer in a zoomable PhotoView: the thumbnail shows while the full image loads,
 * the error drawable if loading fails. onImageZoomListener hears whether the image is zoomed, so
 * the viewer can stop its drag-to-dismiss meanwhile.
 */
internal class ImagePage(
    context: Context,
    private val errorDrawable: Drawable?,
    private val loadingDrawable: Drawable?,
    private val onImageZoomListener: (Boolean) -> Unit,
) : MediaPage() {

    override val view: PhotoView = PhotoView(context).apply {
        setOnScaleChangeListener { _, _, _ -> onImageZoomListener(scale > 1f) }
    }

    override var media: Media? = null
        set(value) {
            field = value
            if (value == null) {
                Glide.with(view).clear(view)
                return
            }
            Glide.with(view)
                .load(value.url)
                .thumbnail(Glide.with(view).load(value.thumbnailUrl))
                .placeholder(loadingDrawable)
                .error(errorDrawable)
                .intoPhotoView(view, onLoadFailed = {})
        }

    fun resetScale() {
        view.setScale(1f)
        onImageZoomListener(false)
    }
}
