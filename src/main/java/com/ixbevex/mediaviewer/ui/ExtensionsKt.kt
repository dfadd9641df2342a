@file:JvmName("ExtensionsKt")

package com.ixbevex.mediaviewer.ui

import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.fragment.app.Fragment

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomViewTarget
import com.github.chrisbanes.photoview.PhotoView

/**
 * Extension function to convert dp to px size
 *
 * @param dpValue The size value in dp units.
 */
fun Fragment.dpToPx(dpValue: Float): Int {
    val metrics = requireContext().resources.displayMetrics
    val pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics)
    // Truncates, so 1.5 dp at density 1.0 gives 1 px, not 2.
    return pixels.toInt()
}

/**
 * Extension to provide with the attribute resource.
 *
 * @param attrId The attribute resource id provided inside the theme.
 */
fun Fragment.resolveResourceAttr(attrId: Int): Int {
    val typedValue = TypedValue()
    val theme = requireContext().theme
    // Passing true resolves references, so resourceId points at the final resource; it stays 0 if
    // the attribute is not defined in the theme.
    theme.resolveAttribute(attrId, typedValue, true)
    return typedValue.resourceId
}

/**
 * Extension for rendering of the bitmaps through PhotoView library.
 *
 * Creates in inner a new Target - [IntoPhotoViewTarget].
 *
 * @param onResourceLoading Lambda which is executed whenever loading of the content started.
 * @param onLoadFailed Lambda which is executed whenever loading go failed.
 * @param onResourceReady Lambda which is executed whenever loading is finished.
 * @param onResourceCleared Lambda which is executed whenever loading was removed from
 * loading queue.
 */
fun RequestBuilder<Drawable?>.intoPhotoView(
    view: PhotoView,
    onResourceLoading: () -> Unit = {},
    onResourceReady: () -> Unit = {},
    onLoadFailed: () -> Unit,
    onResourceCleared: () -> Unit = {},
): CustomViewTarget<PhotoView, Drawable> {
    // Argument order differs from this function's parameters: the target takes failure before
    // ready, so the named lambdas are passed positionally to match.
    return into(
        IntoPhotoViewTarget(
            view,
            onResourceLoading,
            onLoadFailed,
            onResourceReady,
            onResourceCleared
        )
    )
}
