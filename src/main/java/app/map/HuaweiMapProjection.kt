/*
 * Converts between screen pixels and LatLng2 by delegating to the wrapped projection, copying
 * latitude and longitude between LatLng2 and Huawei LatLng in each direction.
 */
package app.map

import android.graphics.Point
import app.map.model.LatLng2
import com.ixbevex.universalmap.model.system.core.Projection
import com.huawei.hms.maps.model.LatLng

/**
 * A wrapper around the Huawei Projection, using the app's own map models.
 */
class HuaweiMapProjection(private val huaweiProjection: Projection) : Projection2 {

    override fun fromScreenLocation(point: Point): LatLng2 {
        val latLng = huaweiProjection.fromScreenLocation(point)
        return LatLng2(latLng.latitude, latLng.longitude)
    }

    override fun toScreenLocation2(latLng: LatLng2): Point {
        return huaweiProjection.toScreenLocation(LatLng(latLng.latitude, latLng.longitude))
    }
}
