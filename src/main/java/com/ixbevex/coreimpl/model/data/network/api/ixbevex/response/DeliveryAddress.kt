/*
 * Holds one delivery address read from JSON, with every property renamed from its JSON key. Only
 * the formatted address and the geo point are required.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.geo.Location

@JsonClass(generateAdapter = true)
data class DeliveryAddress(

    @Json(name = "placeName")
    val name: String?,

    @Json(name = "formattedAddress")
    val address: String,

    @Json(name = "userAddressDetails")
    val details: String?,

    @Json(name = "note")
    val userNote: String?,

    @Json(name = "geoPoint")
    val location: Location
)
