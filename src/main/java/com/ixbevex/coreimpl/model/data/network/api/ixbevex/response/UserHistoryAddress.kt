/*
 * Holds a required string id and a delivery address, read and written by
 * UserHistoryAddressJsonAdapter.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserHistoryAddress(
    @Json(name = "id")
    val id: String,
    @Json(name = "address")
    val address: DeliveryAddress,
)
