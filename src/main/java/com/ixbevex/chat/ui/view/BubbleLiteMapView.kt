package com.ixbevex.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.ixbevex.universalmap.ui.view.UniversalLiteMapView
import com.ixbevex.chat.domain.entity.content.LocationContent
import com.ixbevex.chat.ui.R
import com.ixbevex.chat.ui.util.ChatEnvironment
import com.ixbevex.chat.ui.util.getCompatDrawable
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.model.system.core.BitmapDescriptor
import com.ixbevex.universalmap.model.system.core.CameraUpdateFactory
import com.ixbevex.universalmap.model.system.core.MarkerOptions
import com.ixbevex.universalmap.model.system.core.UniversalMap
import com.ixbevex.universalmap.model.utils.BitmapDescriptorFactory

/**
 * A lite map view that can display a single person location marker. Incoming messages leave room
 * for the bubble tail; outgoing ones skip the map padding.
 */
internal class BubbleLiteMapView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : UniversalLiteMapView(context, attrs, defStyleAttr), BubbleMapView.InternalMapView {
        private var compact = false
        // The marker bitmap is built once, on first use. The NONE mode is lock-free, so it relies
        // on being accessed only on the UI thread.
        private val personBitmap: BitmapDescriptor? by lazy(LazyThreadSafetyMode.NONE) {
            val bitmap = context.getCompatDrawable(R.drawable.ic_person_pin).toBitmap()
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
        override var locationContent: LocationContent? = null
            set(value) {
                // Setting the content before the map is ready is fine: onMapReady calls
                // updateMarker again once the map exists.
                field = value
                updateMarker()
            }

        private var map: UniversalMap? = null
        private var clickListener: OnClickListener? = null
        private var longClickListener: OnLongClickListener? = null

        private val onMapReady = { map: UniversalMap ->
            val left: Int
            val right: Int

            if (!compact) {
                // The padding goes on the start side, so it lands on the right in RTL layouts and
                // on the left otherwise.
                val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
                val padding =
                    context.resources.getDimensionPixelSize(
                        R.dimen.bubble_tail_width,
                    )
                left = if (isRtl) 0 else padding
                right = if (isRtl) padding else 0

                map.setPadding(left, 0, right, 0)
            } else {
                map.setPadding(0, 0, 0, 0)
            }
            map.isMyLocationEnabled = false

            map.getUiSettings()?.isMapToolbarEnabled = false
            map.setOnMapClickListener { clickListener?.onClick(this) }
            map.setOnMapLongClickListener { longClickListener?.onLongClick(this) }
            map.setOnMapLoadedCallback { invalidate() }

            this.map = map
            updateMarker()
        }

        /**
         * Updates the map marker based on the current [locationContent].
         */
        private fun updateMarker() {
            // Both the map and the content are needed; if either is missing, nothing is drawn.
            val map = map ?: return
            val locationContent = locationContent ?: return

            map.moveCamera(
                CameraUpdateFactory().newLatLngZoom(
                    LatLng(
                        locationContent.latitude,
                        locationContent.longitude,
                    ),
                    locationContent.zoom,
                ),
            )

            val options =
                MarkerOptions()
                    .icon(personBitmap)
                    .position(LatLng(locationContent.latitude, locationContent.longitude))
            // Previous markers are not removed here, so callers that reuse the view call clearMap
            // first.
            map.addMarker(options)
        }

        /**
         * Outgoing messages are shown in compact mode (no side padding on the map, as they have
         * no tail on the start side); the map is initialised again.
         */
        override fun init(isOutcoming: Boolean, chatEnvironment: ChatEnvironment) {
            compact = isOutcoming
            // The map lifecycle is rebuilt so that onMapReady runs again and applies the new
            // padding mode.
            onCreate(null)
            onStart()
            getMapAsync(onMapReady)
        }

        /**
         * Stores the listener; it is called when the map is clicked.
         */
        override fun setOnClickListener(l: OnClickListener?) {
            // The view's own click handling is bypassed; the stored listener fires on map clicks
            // instead.
            clickListener = l
        }

        /**
         * Stores the listener; it is called when the map is long-clicked.
         */
        override fun setOnLongClickListener(l: OnLongClickListener?) {
            longClickListener = l
        }

        /**
         * Clears the map of any existing markers or overlays.
         */
        fun clearMap() {
            map?.clear()
        }

        override fun release() {
            clearMap()
        }
    }
