/*
 * Loads a remote image with Glide for a live-activity notification and hands it to a callback as a
 * Bitmap, or as null when loading fails. loadBitmap builds the request from the provider's current
 * context with a 24 dp value and a shared pair of transformations. BitmapTarget receives the
 * outcome, copies the bitmap and invokes the callback.
 */
package app.liveactivity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.card.dpToPx
import app.card.getColor
import app.resources.ColorIds
import app.ui.ContextProvider
import app.ui.CornerBorderTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.CustomTarget
import app.cache2.ImageTransformation
import logging.Logger
import transition.GlideTransition

class BitmapLoader(
    private val contextManager: ContextProvider
) {

    /**
     * The context is looked up on each call rather than stored; the transformations capture
     * whichever context is current when they are first built.
     */
    private fun resolveContext(): Context = contextManager.context

    fun loadBitmap(url: String, onResourceReady: (Bitmap?) -> Unit) {
        Logger.tag("LiveActivity").debug("Start loadBitmap by url: $url")
        Glide
            .u(resolveContext())
            .b()
            .load(url)
            .Z(resolveContext().dpToPx(size = 24f).toInt())
            .u0(*transformations.value)
            .m0(false)
            .j(DiskCacheStrategy.DATA)
            .into(BitmapTarget(url, onResourceReady))
    }

    /**
     * Lazy, so the center crop and 4 dp border transformation are created on the first loadBitmap
     * call and reused for later ones.
     */
    private val transformations: Lazy<Array<ImageTransformation>> = lazy {
        arrayOf(
            CenterCrop(),
            CornerBorderTransformation(
                resolveContext(),
                resolveContext().dpToPx(size = 4f).toInt(),
                getColor(resolveContext(), ColorIds.imageBorder),
                0
            )
        )
    }

    class BitmapTarget(
        private val url: String,
        private val callback: (Bitmap?) -> Unit,
    ) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: GlideTransition<in Bitmap>?) {
            Logger.tag("LiveActivity").debug("loadBitmap onResourceReady by url: $url")
            // The callback gets its own immutable copy, not Glide's resource; ARGB_8888 is used
            // when the source config is null.
            val softwareBitmap = resource.copy(resource.config ?: Bitmap.Config.ARGB_8888, false)
            callback(softwareBitmap)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}

        override fun onLoadFailed(errorDrawable: Drawable?) {
            Logger.tag("LiveActivity").debug("loadBitmap onLoadFailed by url: $url")
            // Failure still invokes the callback, with null, so callers can post without an image.
            callback(null)
        }

    }


}
