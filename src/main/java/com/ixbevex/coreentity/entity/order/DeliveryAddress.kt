/*
 * Serializable data class for a delivery address that Moshi maps from JSON. Three properties use
 * different JSON names: "formattedAddress" maps to address, "userAddressDetails" to apartment, and
 * "geoPoint" to location. Only location is non-null.
 */
package com.ixbevex.coreentity.entity.order

import com.ixbevex.coreentity.entity.geo.Location
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DeliveryAddress(
    @Json(name = "addressType") val addressType: String?,
    @Json(name = "area") val area: String?,
    @Json(name = "formattedAddress") val address: String?,
    @Json(name = "userAddressDetails") val apartment: String?,
    @Json(name = "geoPoint") val location: Location,
    @Json(name = "note") val note: String?,
    @Json(name = "placeName") val placeName: String?
) : Serializable {

    /**
     * Recomputed on every access. It keeps placeName, address and apartment in that order, drops
     * null or blank entries, and joins them with ", ". For example, null, "1 Main St", " " gives
     * "1 Main St", and all blank values give "".
     */
    val displayAddress: String get() = listOf(placeName, address, apartment).filter { !it.isNullOrBlank() }.joinToString()

}
