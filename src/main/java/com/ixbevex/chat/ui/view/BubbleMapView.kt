/*
 * A map bubble container that hands all work to an inner map view, chosen from the chat
 * environment's map mode. Listeners and location content pass straight through to that inner view.
 * init must run before any of them, because it records the mode that the lazy inner view is built
 * from.
 */
package com.ixbevex.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ixbevex.chat.domain.entity.content.LocationContent
import com.ixbevex.chat.ui.util.ChatEnvironment
import com.ixbevex.chat.ui.util.ChatEnvironment.MapMode

class BubbleMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface InternalMapView {
        var locationContent: LocationContent?
        fun setOnClickListener(listener: OnClickListener?)
        fun setOnLongClickListener(listener: OnLongClickListener?)
        fun init(isOutcoming: Boolean, chatEnvironment: ChatEnvironment)
        fun release()
    }

    /**
     * The view is built on first access from mapMode. If mapMode is still null, or is neither
     * Static nor Lite, this throws IllegalStateException.
     */
    private val internalMapView: InternalMapView by lazy {
        when (mapMode) {
            is MapMode.Static -> BubbleStaticMapView(context, attrs, defStyleAttr)
            is MapMode.Lite -> BubbleLiteMapView(context)
            else -> throw IllegalStateException("Not supported map mode")
        }
    }

    private var mapMode: MapMode? = null

    override fun setOnClickListener(l: OnClickListener?) {
        internalMapView.setOnClickListener(l)
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        internalMapView.setOnLongClickListener(l)
    }

    /**
     * mapMode is assigned before the first access to internalMapView, so the lazy block sees the
     * chosen mode.
     */
    fun init(isOutcoming: Boolean, chatEnvironment: ChatEnvironment) {
        mapMode = chatEnvironment.mapMode
        addView(internalMapView as View)
        internalMapView.init(isOutcoming, chatEnvironment)
    }

    fun release() {
        internalMapView.release()
    }

    var locationContent: LocationContent?
        get() = internalMapView.locationContent
        set(value) {
            internalMapView.locationContent = value
        }
}
