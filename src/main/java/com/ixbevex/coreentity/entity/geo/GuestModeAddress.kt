/*
 * Pairs an AddressPlace with a name, a favorite type, and welleLorId and welleLorName strings; all
 * five properties are non-null and have no defaults.
 */
package com.ixbevex.coreentity.entity.geo

import app.availability.LocationSelection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuestModeAddress(
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: LocationSelection.SavedLocation.FavoriteType,
    @Json(name = "welleLorId") val welleLorId: String,
    @Json(name = "welleLorName") val welleLorName: String,
    @Json(name = "addressPlace") val addressPlace: AddressPlace,
)
