/*
 * Translates each CameraUpdate2 variant into the matching universalmap CameraUpdateFactory call,
 * converting coordinates and bounds through the LatLng mappers. Because the when is an expression
 * without else, it must cover every variant, so a new CameraUpdate2 subtype needs a branch here.
 */
package map.conversion

import app.map.CameraUpdate2
import com.ixbevex.universalmap.model.system.core.CameraUpdate
import com.ixbevex.universalmap.model.system.core.CameraUpdateFactory

fun CameraUpdate2.toCameraUpdate(): CameraUpdate {
    return when (this) {
        is CameraUpdate2.ZoomTo -> CameraUpdateFactory.zoomTo(zoom)
        // ZoomIn and ZoomOut are matched as single objects; the other variants are matched by type
        // so their fields can be read.
        CameraUpdate2.ZoomIn -> CameraUpdateFactory.zoomIn()
        CameraUpdate2.ZoomOut -> CameraUpdateFactory.zoomOut()
        is CameraUpdate2.ScrollBy -> CameraUpdateFactory.scrollBy(xPixel, yPixel)
        is CameraUpdate2.NewLatLng -> CameraUpdateFactory.newLatLng(latLng.toLatLng())
        is CameraUpdate2.NewLatLngZoom -> CameraUpdateFactory.newLatLngZoom(latLng.toLatLng(), zoom)
        is CameraUpdate2.NewLatLngBounds ->
            CameraUpdateFactory.newLatLngBounds(bounds.toLatLngBounds(), padding)
        is CameraUpdate2.NewLatLngBoundsWithSize ->
            CameraUpdateFactory.newLatLngBounds(bounds.toLatLngBounds(), width, height, padding)
    }
}
