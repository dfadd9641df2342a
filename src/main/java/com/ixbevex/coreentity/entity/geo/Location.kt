/*
 * Holds a latitude/longitude pair, serialized as "lat" and "lon", and measures great-circle
 * distance between two points. The two mode fields are declared in the body, so equals, hashCode,
 * copy and toString ignore them.
 */
package com.ixbevex.coreentity.entity.geo

import app.location.LocationMode
import app.location.Priority
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

@JsonClass(generateAdapter = true)
data class Location(
    @Json(name = "lat")
    val lat: Double,
    @Json(name = "lon")
    val lng: Double
):Serializable {
    var geoLocationType: LocationMode? = null

    var geoLocationAccuracyType: Priority? = null

    /**
     * Uses the haversine formula on a sphere of 3958.75 miles and then scales by 1609 to get
     * meters. For example, points one degree of latitude apart give c ≈ 0.017453, about 69.09
     * miles and about 111,170 m.
     */
    fun distanceTo(location: Location): Float {
        val earthRadius = 3958.75 //miles
        val dLat = Math.toRadians(location.lat - this.lat)
        val dLng = Math.toRadians(location.lng - this.lng)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(this.lat)) * cos(Math.toRadians(location.lat)) *
                sin(dLng / 2) * sin(dLng / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        val distance = earthRadius * c

        val meterConversion = 1609

        return (distance * meterConversion).toFloat()
    }
}
