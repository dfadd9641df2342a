/*
 * Describes an address as ten optional text fields plus one required location, exchanged as a JSON
 * object; the location travels under key geoPoint, and only it must be present and non-null when
 * read.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.geo.Location

@JsonClass(generateAdapter = true)
data class AddressRequest(
    @Json(name = "formattedAddress") val formattedAddress: String?,

    @Json(name = "userAddressDetails") val userAddressDetails: String?,
    @Json(name = "addressType") val addressType: String?,
    @Json(name = "area") val area: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "geoPoint") val location: Location,
    @Json(name = "note") val note: String?,
    @Json(name = "placeName") val placeName: String?,
    @Json(name = "state") val state: String?,
    @Json(name = "zip") val zip: String?
)
