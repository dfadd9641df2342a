/*
 * Converts app location types to Places SDK types. A location restriction becomes circular bounds
 * around its center with its radius, and coordinates become a LatLng with the same latitude and
 * longitude.
 */
package places.autocomplete

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.CircularBounds
import geo.Coordinates
import autocomplete.AutocompleteRequest.LocationRestriction

internal fun LocationRestriction.toCircularBounds(): CircularBounds {
    return buildCircularBounds()
}

internal fun Coordinates.toLatLng(): LatLng {
    return buildLatLng()
}

private fun LocationRestriction.buildCircularBounds(): CircularBounds {
    return CircularBounds.newInstance(LatLng(center.latitude, center.longitude), radius)
}

private fun Coordinates.buildLatLng(): LatLng {
    return LatLng(latitude, longitude)
}
