/*
 * Wraps one required string, redirect3dsUrl, read from the JSON key of the same name.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutInitPaymentResponse(
    @Json(name = "redirect3dsUrl") val redirect3dsUrl: String
)
