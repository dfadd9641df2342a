/*
 * Exposes a Huawei marker through Marker2. Rotation, visibility and removal pass straight through,
 * while position is copied between LatLng2 and Huawei LatLng on every get and set, so a returned
 * position holds the values read at that call.
 */
package app.map

import app.map.model.LatLng2
import com.huawei.hms.maps.model.LatLng

/**
 * A thin wrapper over the Huawei runtime object to conform to the [Marker2] interface.
 */
class HuaweiMarkerHandle(private val huaweiMarker: com.huawei.hms.maps.model.Marker) : Marker2 {

    override fun getPosition(): LatLng2 =
        huaweiMarker.position.let { LatLng2(it.latitude, it.longitude) }

    override fun getRotation(): Float = huaweiMarker.rotation

    override fun setRotation(value: Float) {
        huaweiMarker.rotation = value
    }

    override fun remove() {
        huaweiMarker.remove()
    }

    override fun setPosition(value: LatLng2) {
        huaweiMarker.position = LatLng(value.latitude, value.longitude)
    }

    override fun setVisible(visible: Boolean) {
        huaweiMarker.isVisible = visible
    }
}
