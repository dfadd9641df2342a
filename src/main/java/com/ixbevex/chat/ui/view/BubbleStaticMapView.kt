/*
 * Shows a location as a map image fetched by URL, with a pin placed over it once the image
 * arrives. Setting locationContent and the first pre-draw pass both call setMapLocation. That
 * method builds the request URL from the static mode's base URL, the content and the view's
 * measured size, then loads it into the background image with Glide. init must run before a
 * location is set, since building the URL reads the late-initialised staticMapMode.
 */
package com.ixbevex.chat.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.OneShotPreDrawListener
import com.ixbevex.chat.domain.entity.content.LocationContent
import com.ixbevex.chat.ui.R
import com.ixbevex.chat.ui.util.ChatEnvironment
import com.ixbevex.chat.ui.util.ChatEnvironment.MapMode
import com.ixbevex.chat.ui.util.getCompatDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

@SuppressLint("ViewConstructor")
internal class BubbleStaticMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), BubbleMapView.InternalMapView {

    private val backgroundImageView: ImageView
    private val pinImageView: ImageView
    private var clickListener: OnClickListener? = null
    private var longClickListener: OnLongClickListener? = null
    /**
     * Every assignment starts a new load. A null value starts none and leaves the current image in
     * place.
     */
    override var locationContent: LocationContent? = null
        set(value) {
            field = value
            setMapLocation()
        }

    private lateinit var staticMapMode: MapMode.Static
    private var isOutcoming = false

    init {
        backgroundImageView = ImageView(context).apply {
            setOnClickListener { clickListener?.onClick(this@BubbleStaticMapView) }
            // This handler always returns true, which consumes the long click even when no
            // listener is set.
            setOnLongClickListener { longClickListener?.onLongClick(this@BubbleStaticMapView);true }
            this@BubbleStaticMapView.addView(this)
        }

        val pinIcon = context.getCompatDrawable(R.drawable.ic_person_pin)!!
        pinImageView = ImageView(context).apply {
            setImageDrawable(pinIcon)
            this@BubbleStaticMapView.addView(this)
            visibility = View.GONE
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
                // With centre gravity, a bottom margin of half the icon's height shifts the pin
                // upward from the exact centre. For example, a 48px-tall icon gets a 24px margin.
                bottomMargin = pinIcon.intrinsicHeight / 2
            }
        }
        // Runs setMapLocation once just before the first draw, when the measured size is known. A
        // location set before layout would have requested a 0x0 image.
        OneShotPreDrawListener.add(this) { setMapLocation() }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        longClickListener = l
    }

    override fun init(isOutcoming: Boolean, chatEnvironment: ChatEnvironment) {
        this.isOutcoming = isOutcoming
        // The cast throws ClassCastException unless the environment is in static map mode.
        staticMapMode = chatEnvironment.mapMode as MapMode.Static

        val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        // Incoming bubbles are padded by the tail width on the side the tail sits on: the left in
        // LTR layouts and the right in RTL layouts.
        if (!this.isOutcoming) {
            val bubbleTailWidth = context.resources.getDimensionPixelSize(R.dimen.bubble_tail_width)
            setPadding(if (isRtl) 0 else bubbleTailWidth, 0, if (isRtl) bubbleTailWidth else 0, 0)
        }
    }

    private fun setMapLocation() {
        locationContent?.let { content ->
            val url = "${staticMapMode.mapApiUrl}staticmap" +
                    "?center=${content.latitude},${content.longitude}" +
                    "&zoom=${content.zoom.toInt()}" +
                    "&size=${measuredWidth}x${measuredHeight}" +
                    "&language=${staticMapMode.mapLanguageCode}" +
                    "&key=${staticMapMode.mapKey}"

            Glide.with(this)
                .load(Uri.parse(url))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide carry on with its default handling of the
                        // target, both on failure here and on success below.
                        pinImageView.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        pinImageView.visibility = View.VISIBLE
                        return false
                    }
                })
                .into(backgroundImageView)
        }
    }

    override fun release() {
        // nothing to release
    }
}
