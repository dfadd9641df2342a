/*
 * Commands a presenter can issue to a map screen: show or hide the map, run the location
 * permission and settings resolution flow, move the camera, place pickup, drop-off and driver
 * markers, and update the ETA and nearby free drivers.
 */
package com.ixbevex.toyou.android.ui.base.map

import androidx.annotation.DrawableRes
import com.ixbevex.corestomp.entity.StompDriverLocation
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.ui.base.mvp.raw.BaseView
import com.ixbevex.universalcore.entity.exception.ResolvableApiException
import com.ixbevex.universalmap.entity.LatLng

interface BaseMapView : BaseView {

    fun makeMapInvisible()

    fun makeMapVisible()

    fun clearMap()

    fun onLocationPermissionGranted()

    fun requestLocationPermission()

    fun showGoToSettings()

    fun startResolutionForResult(error: ResolvableApiException)

    /**
     * With isZoomed left at its default of true, callers get the zoomed variant; the moxy-style
     * presenter only passes false to keep the current zoom.
     */
    fun animateToLocation(latLng: LatLng, isZoomed: Boolean = true)

    fun moveToLocation(latLng: LatLng, isZoomed: Boolean = true)

    /**
     * lastKnownLocation is nullable so the camera can frame the pickup and drop-off points even
     * before any device position is known.
     */
    fun moveToLocation(pickUp: LatLng, dropOff: LatLng, lastKnownLocation: LatLng?)

    /**
     * Each marker has an overload with an ETA label and one without, and each has its own default
     * drawable.
     */
    fun showPickUpMarker(latLng: LatLng, eta: String, @DrawableRes icon: Int = R.drawable.ic_pin_merchant_time)

    fun showPickUpMarker(latLng: LatLng, @DrawableRes icon: Int = R.drawable.ic_pin_merchant)

    fun showDropOffMarker(latLng: LatLng, eta: String, @DrawableRes icon: Int = R.drawable.ic_person_pin_drop_off_time)

    fun showDropOffMarker(latLng: LatLng, @DrawableRes icon: Int = R.drawable.ic_person_pin_drop_off)

    fun hidePickUpMarker()

    fun hideDropOffMarker()

    fun showDriverMarker(latLng: LatLng, rotation: Float)

    fun hideDriverMarker()

    fun updateEta(etaMillis: Long?)

    fun refreshPreciseLocationButtonAvailability()

    fun updateFreeDriversMarkers(driverLocations: List<StompDriverLocation>)
}
