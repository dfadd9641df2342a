/*
 * Carries the required order identifier string read from JSON.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateTeldaNorResult(
    @Json(name = "orderId") val orderId: String
)
