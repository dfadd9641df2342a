/*
 * Describes one favorite entry: a required id, an optional name, a nested DeliveryAddress and an
 * AddressLabel type, each read from the JSON key of the same name.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import app.state2.AddressLabel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserFavoriteAddress(
    @param:Json(name = "id") val id: String,
    @param:Json(name = "name") val name: String?,
    @param:Json(name = "address") val address: DeliveryAddress,
    @param:Json(name = "type") val type: AddressLabel
)
