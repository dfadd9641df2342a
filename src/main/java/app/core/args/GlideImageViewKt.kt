/*
 * Loads images into an ImageView through Glide as bitmaps and lets the caller decide what drawable
 * is finally shown. loadWithDiskCache sets memory and disk caching from one flag and hands the
 * request to loadBitmapInto, whose target swaps each delivered bitmap for the drawable that block
 * returns. loadDrawableInto builds its own center-cropped request, wraps the result in a
 * RoundedBitmapDrawable, and can bypass Glide when only a fallback drawable is given.
 * addFailureListener reports failures to a handler and consumes them.
 */
package app.core.args

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target

/**
 * Загрузка изображения в [ImageView] через [loadBitmapInto] с настройкой кеширования.
 *
 * @param withCache передаётся в настройки кеша в памяти и выбирает стратегию дискового кеша.
 * @param requestOptions дополнительные параметры запроса.
 */
fun RequestManager.loadWithDiskCache(
    imageView: ImageView,
    model: Any?,
    withCache: Boolean = true,
    requestOptions: RequestOptions? = null,
    block: (Bitmap) -> Drawable
) {
    // withCache = false yields skipMemoryCache(true) plus DiskCacheStrategy.NONE, so the bitmap is
    // neither read from nor written to either cache; true keeps the memory cache and uses
    // AUTOMATIC on disk.
    asBitmap()
        .load(model)
        .skipMemoryCache(!withCache)
        .diskCacheStrategy(if (withCache) com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC else com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
        .loadBitmapInto(
            imageView = imageView,
            requestOptions = requestOptions,
            block = block
        )
}

fun loadDrawableInto(
    imageView: ImageView,
    model: Any?,
    widthPx: Int? = null,
    heightPx: Int? = null,
    block: ((RoundedBitmapDrawable) -> RoundedBitmapDrawable)? = null,
    drawable: Drawable? = null,
    onLoadFailed: () -> Unit = {},
) {
    // With a drawable and no model the drawable is shown directly and no request starts; when a
    // model is given, the drawable serves as the placeholder instead.
    if (drawable != null && model == null) {
        imageView.setImageDrawable(drawable)
        return
    }
    with(
        Glide.with(imageView.context)
            .asBitmap()
            .load(model)
    ) {
        val requestOptions = RequestOptions()
        requestOptions.centerCrop()
        drawable?.apply { requestOptions.placeholder(this) }

        apply(requestOptions).into(object : BitmapImageViewTarget(imageView) {
            override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                // The rounded drawable is built from the delivered bitmap and passed to block to
                // be adjusted in place before it is set on the view.
                val roundedDrawable = RoundedBitmapDrawableFactory.create(imageView.context.resources, resource)
                block?.invoke(roundedDrawable)
                imageView.setImageDrawable(roundedDrawable)
            }

            // Only the caller's callback runs here; the base target's error handling is not
            // called.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                onLoadFailed.invoke()
            }

            // Если размеры заданы явно, они используются вместо размеров view
            override fun getSize(cb: SizeReadyCallback) {
                // Fixed sizes apply only when both dimensions are given; if either is null, Glide
                // waits for the view to be measured.
                if (widthPx != null && heightPx != null) {
                    cb.onSizeReady(widthPx, heightPx)
                } else {
                    super.getSize(cb)
                }
            }
        })
    }
}

/**
 * Загрузка изображения в [ImageView]
 * с возможностью переопределить загруженный [Bitmap]
 *
 * @param imageView контейнер изображения
 * @param requestOptions дополнительные параметры запроса, применяются, если переданы
 * @param block переопределение изображения
 */
fun RequestBuilder<Bitmap>.loadBitmapInto(
    imageView: ImageView,
    requestOptions: RequestOptions?,
    block: (Bitmap) -> Drawable
) {
    val requestBuilder = if (requestOptions != null) apply(requestOptions) else this
    requestBuilder.into(object : BitmapImageViewTarget(imageView) {
        // A null resource arrives when the request is cleared and goes to the base class, which
        // clears the image; a real bitmap is replaced by block's drawable.
        override fun setResource(resource: Bitmap?) {
            if (resource != null) {
                imageView.setImageDrawable(block(resource))
            } else {
                super.setResource(resource)
            }
        }
    })
}

fun RequestBuilder<Bitmap>.addFailureListener(
    handler: (e: GlideException?) -> Unit
): RequestBuilder<Bitmap> = addListener(object : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean,
    ): Boolean {
        handler(e)
        // Returning true marks the failure as handled, so Glide does not call the target's
        // onLoadFailed.
        return true
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: com.bumptech.glide.load.DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide deliver the bitmap to the target as usual.
        return false
    }
})
