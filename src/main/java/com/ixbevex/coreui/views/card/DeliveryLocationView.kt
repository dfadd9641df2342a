/*
 * A card showing a delivery address with a fixed, non-interactive map preview and a marker. Call
 * init first. It starts the map view and, once the map arrives asynchronously, turns off all
 * gestures and controls, sends map and marker taps to the card's own click, stores the map and
 * calls onMapLoaded. setupMapPosition does nothing before that, so place the marker from
 * onMapLoaded. setData and the warning work on their own.
 */
package com.ixbevex.coreui.views.card

import com.ixbevex.coreui.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import app.card.dpToPx
import app.card.setRoundedCorners
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreui.databinding.ViewCheckoutDeliveryLocationBinding
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.setRoundedCardViewParams
import com.ixbevex.coreui.views.showAttention
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.model.system.core.CameraUpdateFactory
import com.ixbevex.universalmap.model.system.core.MarkerOptions
import com.ixbevex.universalmap.model.system.core.UniversalMap
import com.ixbevex.universalmap.model.utils.BitmapDescriptorFactory
import com.ixbevex.universalmap.ui.view.UniversalMapView

class DeliveryLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewCheckoutDeliveryLocationBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set only inside the getMapAsync callback in init, and null before that.
     */
    private var map: UniversalMap? = null

    init {
        setRoundedCardViewParams()
    }

    fun setData(@StringRes titleResId: Int, deliveryLocation: DeliveryLocation.Defined) {
        with(binding) {
            titleTextView.setText(titleResId)
            addressTextView.text = deliveryLocation.addressPlace.joinAddressParts()
        }
    }

    fun setupMapPosition(location: Location, @DrawableRes drawableResId: Int = R.drawable.location_marker) {
        // Before the map is ready, the call is silently dropped and not queued.
        val map = map ?: return

        // Clearing first leaves only one marker, even when the position is set again.
        map.clear()
        val latLng = LatLng(location.lat, location.lng)

        val markerOptions = MarkerOptions().position(latLng)
        // If the drawable or its bitmap descriptor is missing, the marker keeps the map's default
        // icon.
        context.getCompatDrawable(drawableResId)?.toBitmap()?.let { bitmap ->
            BitmapDescriptorFactory.fromBitmap(bitmap)?.let { markerOptions.icon(it) }
        }

        map.addMarker(markerOptions)
        // The camera jumps to the marker without animation, at a fixed zoom of 17.
        map.moveCamera(CameraUpdateFactory().newLatLngZoom(latLng, 17f))
    }

    val mapView: UniversalMapView?
        get() = runCatching { binding.checkoutMapView }.getOrNull()

    fun showLocationFarFromDeliveryAttention(visible: Boolean) {
        with(binding) {
            // Only the visibility depends on the flag. The message is set on every call.
            warningView.visibility = if (visible) VISIBLE else GONE

            val msg = context.getString(R.string.location_warning)
            warningView.showAttention(msg)
        }
    }

    fun init(onMapLoaded: () -> Unit) {
        with(binding) {
            val view = this@DeliveryLocationView

            // Starts the map view with no saved state.
            checkoutMapView.onCreate(null)
            checkoutMapView.getMapAsync { map ->
                with(map) {
                    getUiSettings()?.apply {
                        isScrollGesturesEnabled = false
                        isZoomGesturesEnabled = false
                        isTiltGesturesEnabled = false
                        isRotateGesturesEnabled = false
                        isMapToolbarEnabled = false
                        isMyLocationButtonEnabled = false
                        isZoomControlsEnabled = false
                        isCompassEnabled = false
                    }

                    setOnMapClickListener {
                        // Taps on the map count as taps on the whole card.
                        view.performClick()
                    }

                    setOnMarkerClickListener {
                        // The lambda's value is the result of performClick, and that result is
                        // what the marker listener returns.
                        view.performClick()
                    }

                    view.map = this
                    onMapLoaded()
                }
            }
            // Corner radius is 6dp converted to pixels for the current display.
            checkoutMapView.setRoundedCorners(context.dpToPx(6f))
        }
    }
}
