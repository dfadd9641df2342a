/*
 * Carries an address, a delivery date, a comment and two ids as one JSON object; every field is
 * nullable, and JSON key peerComment fills the property comment.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptOrderRequest(
    @Json(name = "address") val address: AddressRequest?,
    @Json(name = "deliveryDate") val deliveryDate: Long?,
    @Json(name = "peerComment") val comment: String?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "posId") val posId: String?
)
