/*
 * Builds universalmap PolylineOptions from a PolylineSpec, converting points to LatLng, numbers to
 * Float or Int, caps through toCap and pattern entries through toPatternItem.
 */
package map.conversion

import app.map.PolylineSpec
import com.ixbevex.universalmap.model.system.core.PolylineOptions

fun PolylineSpec.toPolylineOptions(): PolylineOptions = PolylineOptions().apply {
    addAll(this@toPolylineOptions.points.map { it.toLatLng() })
    // Every optional field, pattern included, is applied only when non-null, whereas the polygon
    // mapper passes a null strokePattern on.
    this@toPolylineOptions.width?.let { width(it.toFloat()) }
    this@toPolylineOptions.color?.let { color(it.toInt()) }
    this@toPolylineOptions.clickable?.let { clickable(it) }
    this@toPolylineOptions.geodesic?.let { geodesic(it) }
    this@toPolylineOptions.visible?.let { visible(it) }
    this@toPolylineOptions.zIndex?.let { zIndex(it.toFloat()) }
    this@toPolylineOptions.endCap?.let { endCap(it.toCap()) }
    this@toPolylineOptions.jointType?.let { jointType(it.toInt()) }
    this@toPolylineOptions.pattern?.let { pattern(it.map { it.toPatternItem() }) }
    this@toPolylineOptions.startCap?.let { startCap(it.toCap()) }
}
