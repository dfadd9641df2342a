package com.ixbevex.coreui.views.card

import com.ixbevex.coreui.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.availability.LocationSelection
import app.card.addressLabel
import app.card.applyCardStyle
import app.card.dpToPx
import app.card.getStringRes
import app.card.setRoundedCorners
import app.map.model.LatLng2
import app.imaging.ImageFactory
import app.map.CameraUpdate2
import app.map.MapDelegate
import app.map.MarkerOptions2
import app.ui.binding9.MapWarningBinding
import app.widgets.showWarning
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.universalmap.ui.view.UniversalMapView

class DeliveryLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = MapWarningBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null until setOnMapLoaded's callback runs; showLocation does nothing until then.
     */
    private var map: MapDelegate? = null

    init {
        applyCardStyle()
    }

    fun bindDeliveryLocation(@StringRes strResId: Int, deliveryLocation: LocationSelection.SavedLocation) {
        with(binding) {
            addressText.setText(strResId)
            headerText.text = deliveryLocation.addressLabel(context)
        }
    }

    /**
     * Silently ignored before the map is ready, so callers should show the location from the
     * onMapReady callback.
     */
    fun showLocation(location: Location, @DrawableRes drawableResId: Int = R.drawable.location_marker) {
        val map = map ?: return

        // Clears earlier markers so only one location is ever shown.
        map.clear()
        val ll2 = LatLng2(location.lat, location.lng)

        val markerOptions = MarkerOptions2()
        markerOptions.setPosition(ll2)
        markerOptions.setIcon(ImageFactory.fromResource(context, drawableResId))

        map.addMarker2(markerOptions)
        // Zoom 17 centres close on the marker.
        map.setOnPolylineClickListener(CameraUpdate2.NewLatLngZoom(ll2, 17f))
    }

    /**
     * Returns null instead of throwing when the binding has no map view.
     */
    fun getMapView(): UniversalMapView? = runCatching { binding.checkoutMapView }.getOrNull()

    /**
     * The warning text is set even when hidden so showing it later needs no extra call.
     */
    fun setWarningVisible(visible: Boolean) {
        with(binding) {
            warningView.visibility = if (visible) VISIBLE else GONE

            val msg = warningView.getStringRes(R.string.location_warning)
            warningView.showWarning(msg)
        }
    }

    /**
     * Must be called once to create the map; the view stays static and any marker drag or click is
     * forwarded as a click on the whole card.
     */
    fun setOnMapLoaded(onMapReady: () -> Unit) {
        with(binding) {
            val view = this@DeliveryLocationView

            checkoutMapView.mapCreate(null)
            checkoutMapView.getMapAsync { map ->
                with(map) {
                    with(getUiSettings()) {
                        setAllGesturesEnabled(false)
                        setMapToolbarEnabled(false)
                        setMyLocationButtonEnabled(false)
                        setZoomControlsEnabled(false)
                        setCompassEnabled(false)
                    }

                    setOnMarkerDragListener {
                        view.performClick()
                    }

                    setOnMarkerClickListener {
                        view.performClick()
                    }

                    // The map is stored before onMapReady so showLocation works inside the
                    // callback.
                    view.map = this
                    onMapReady()
                }
            }
            checkoutMapView.setRoundedCorners(dpToPx(6f))
        }
    }
}
