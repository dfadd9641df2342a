/*
 * Converts app points and bounds to Huawei types; bounds are rebuilt from their converted
 * southwest and northeast corners.
 */
package map.conversion

import app.map.model.LatLng2
import app.map.model.LatLngBounds as LatLngBounds2
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds

fun LatLng2.toLatLng() = LatLng(latitude, longitude)
fun LatLngBounds2.toLatLngBounds(): LatLngBounds {
    return LatLngBounds(southwest.toLatLng(), northeast.toLatLng())
}
