package app.map

/**
 * A thin wrapper over the Huawei runtime object to conform to the [Polygon2] interface.
 */
class HuaweiPolygonHandle(private val huaweiPolygon: com.huawei.hms.maps.model.Polygon) : Polygon2
