/*
 * Holds a payment outcome, where the JSON key "result" is read into the isSuccess flag.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentResult(
    @Json(name = "result")
    val isSuccess: Boolean,
)
