/*
 * Copies MarkerOptions2 into universalmap MarkerOptions, turning numbers into Float and the
 * position into a LatLng.
 */
package map.conversion

import app.map.MarkerOptions2
import com.ixbevex.universalmap.model.system.core.MarkerOptions

fun MarkerOptions2.toMarkerOptions(): MarkerOptions {
    return MarkerOptions().apply {
        // Nullable fields are applied only when set, so the builder's defaults remain otherwise;
        // icon, snippet and title are passed through even when null.
        this@toMarkerOptions.alpha?.let { alpha(it.toFloat()) }
        // Pair-valued fields supply their first and second values as the two float arguments.
        this@toMarkerOptions.anchor?.let { anchorMarker(it.first.toFloat(), it.second.toFloat()) }
        icon(this@toMarkerOptions.icon?.toBitmapDescriptor())
        this@toMarkerOptions.infoWindowAnchor?.let { infoWindowAnchor(it.first.toFloat(), it.second.toFloat()) }
        this@toMarkerOptions.isDraggable?.let { draggable(it) }
        this@toMarkerOptions.isFlat?.let { flat(it) }
        this@toMarkerOptions.isVisible?.let { visible(it) }
        this@toMarkerOptions.position?.let { position(it.toLatLng()) }
        this@toMarkerOptions.rotation?.let { rotation(it.toFloat()) }
        snippet(this@toMarkerOptions.snippet)
        title(this@toMarkerOptions.title)
        this@toMarkerOptions.zIndex?.let { zIndex(it.toFloat()) }
    }
}
