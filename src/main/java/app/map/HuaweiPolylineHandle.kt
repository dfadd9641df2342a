package app.map

/**
 * A thin wrapper over the Huawei runtime object to conform to the [Polyline2] interface.
 */
class HuaweiPolylineHandle(private val huaweiPolyline: com.huawei.hms.maps.model.Polyline) : Polyline2 {

    /**
     * Once removed, the polyline is gone from the map; this handle does nothing to add it back.
     */
    override fun remove() {
        huaweiPolyline.remove()
    }
}
