/*
 * Converts BitmapDescriptor2 to a Huawei BitmapDescriptor by wrapping its bitmap with
 * BitmapDescriptorFactory.fromBitmap.
 */
package map.conversion

import app.map.BitmapDescriptor2
import com.huawei.hms.maps.model.BitmapDescriptor
import com.huawei.hms.maps.model.BitmapDescriptorFactory

fun BitmapDescriptor2.toBitmapDescriptor(): BitmapDescriptor {
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
