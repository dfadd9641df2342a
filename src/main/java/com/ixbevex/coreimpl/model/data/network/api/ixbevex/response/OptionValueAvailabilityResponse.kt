/*
 * Carries one option value's id and quantity, decoded from the JSON keys id and quantity.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionValueAvailabilityResponse(
    @Json(name = "id") val id: String,
    @Json(name = "quantity") val quantity: Int
)
