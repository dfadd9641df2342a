/*
 * Describes a saved user address from JSON: an optional name, a required DeliveryAddress and a
 * required AddressLabel type.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import app.state2.AddressLabel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboundUserAddress(
    @Json(name = "name") val name: String?,
    @Json(name = "address") val address: DeliveryAddress,
    @Json(name = "type") val type: AddressLabel,
)
