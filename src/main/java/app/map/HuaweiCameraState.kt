/*
 * Adapts a Huawei map's camera to CameraState. The constructor snapshots target, zoom, tilt and
 * bearing once, while target and zoom read the map's current camera on every access.
 */
package app.map

import app.map.model.LatLng2
import com.huawei.hms.maps.HuaweiMap

/**
 * Camera state read from a [HuaweiMap].
 */
class HuaweiCameraState(private val huaweiMap: HuaweiMap) : CameraState(
    target =
        LatLng2(
            huaweiMap.cameraPosition.target.latitude,
            huaweiMap.cameraPosition.target.longitude
        ),
    initialZoom = huaweiMap.cameraPosition.zoom,
    tilt = huaweiMap.cameraPosition.tilt,
    bearing = huaweiMap.cameraPosition.bearing
) {

    /**
     * A fresh LatLng2 is built on each read, so repeated reads follow camera moves.
     */
    override val target: LatLng2
        get() =
            LatLng2(
                huaweiMap.cameraPosition.target.latitude,
                huaweiMap.cameraPosition.target.longitude
            )

    override val zoom: Float
        get() = huaweiMap.cameraPosition.zoom
}
