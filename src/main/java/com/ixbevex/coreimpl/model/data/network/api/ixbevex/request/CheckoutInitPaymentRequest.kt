/*
 * Request body with a single cvv string, written under the JSON key cvv.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutInitPaymentRequest(
    @Json(name = "cvv") val cvv: String
)
