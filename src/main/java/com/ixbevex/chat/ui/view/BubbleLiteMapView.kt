package com.ixbevex.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.ixbevex.universalmap.ui.view.UniversalLiteMapView
import app.media.content.LocationContent
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import app.imaging.ImageFactory
import app.map.model.LatLng2
import app.map.BitmapDescriptor2
import app.map.CameraUpdate2
import app.map.MapDelegate
import app.map.MarkerOptions2
import app.resources2.DimenResources
import app.resources2.DrawableResources

/**
 * A custom lite map view that can display a single person location marker. Optionally supports a
 * compact mode that skips the map padding.
 */
class BubbleLiteMapView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : UniversalLiteMapView(context, attrs, defStyleAttr) {
        private var compact = false
        // The marker bitmap is built once, on first use. The NONE mode is lock-free, so it relies
        // on being accessed only on the UI thread.
        private val personBitmap: BitmapDescriptor2 by lazy(LazyThreadSafetyMode.NONE) {
            val bitmap = context.getCompatDrawable(DrawableResources.personMarker).toBitmap()
            ImageFactory.fromBitmap(bitmap)
        }
        var locationContent: LocationContent? = null
            set(value) {
                // Setting the content before the map is ready is fine: onMapReady calls
                // updateMarker again once the map exists.
                field = value
                updateMarker()
            }

        private var map: MapDelegate? = null
        private var clickListener: OnClickListener? = null
        private var longClickListener: OnLongClickListener? = null

        private val onMapReady = { map: MapDelegate ->
            val left: Int
            val right: Int

            if (!compact) {
                // The padding goes on the start side, so it lands on the right in RTL layouts and
                // on the left otherwise.
                val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
                val padding =
                    context.resources.getDimensionPixelSize(
                        DimenResources.liteMapPadding,
                    )
                left = if (isRtl) 0 else padding
                right = if (isRtl) padding else 0

                map.setPadding(left, 0, right, 0)
            }
            map.setMyLocationEnabled(false)

            map.uiSettings.isMapToolbarEnabled = false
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
                CameraUpdate2.NewLatLngZoom(
                    LatLng2(
                        locationContent.latitude,
                        locationContent.longitude,
                    ),
                    locationContent.zoom,
                ),
            )

            val options =
                MarkerOptions2().apply {
                    icon = personBitmap
                    position = LatLng2(locationContent.latitude, locationContent.longitude)
                }
            // Previous markers are not removed here, so callers that reuse the view call clearMap
            // first.
            map.addMarker(options)
        }

        /**
         * Sets whether this view is displayed in compact mode (no side padding on the map)
         * and initialises the map again.
         */
        fun setCompact(isCompact: Boolean) {
            compact = isCompact
            // The map lifecycle is rebuilt so that onMapReady runs again and applies the new
            // padding mode.
            mapCreate(null)
            mapStart()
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
    }
