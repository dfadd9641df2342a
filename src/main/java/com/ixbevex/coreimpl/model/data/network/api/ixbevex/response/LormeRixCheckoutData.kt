/*
 * Carries a checkout identifier and a card verification flag, both required when parsed from JSON.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LormeRixCheckoutData(
    @Json(name = "checkoutId") val checkoutId: String,
    @Json(name = "cardVerificationEnabled") val cardVerificationEnabled: Boolean
)
