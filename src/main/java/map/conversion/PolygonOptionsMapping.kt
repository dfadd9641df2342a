/*
 * Builds universalmap PolygonOptions from a PolygonSpec, converting outline and hole points to
 * LatLng, colors and joint type to Int, and width and zIndex to Float.
 */
package map.conversion

import app.map.PolygonSpec
import com.ixbevex.universalmap.model.system.core.PolygonOptions

fun PolygonSpec.toPolygonOptions(): PolygonOptions {
    return PolygonOptions().apply {
        addAll(this@toPolygonOptions.points.map { it.toLatLng() })
        // Each hole list becomes its own addHole call, so a spec with three holes makes three
        // calls.
        this@toPolygonOptions.holes.forEach {
            addHole(it.map { it.toLatLng() })
        }
        // Optional fields are applied only when non-null, except strokePattern, which is passed on
        // even when null.
        this@toPolygonOptions.fillColor?.let { fillColor(it.toInt()) }
        this@toPolygonOptions.strokeColor?.let { strokeColor(it.toInt()) }
        this@toPolygonOptions.strokeWidth?.let { strokeWidth(it.toFloat()) }
        this@toPolygonOptions.clickable?.let { clickable(it) }
        this@toPolygonOptions.geodesic?.let { geodesic(it) }
        this@toPolygonOptions.strokeJointType?.let { strokeJointType(it.toInt()) }
        strokePattern(this@toPolygonOptions.strokePattern?.map { it.toPatternItem() })
        this@toPolygonOptions.visible?.let { visible(it) }
        this@toPolygonOptions.zIndex?.let { zIndex(it.toFloat()) }
    }
}
