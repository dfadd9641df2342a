/*
 * Payment result with a required UploadStatus and an optional gateway code and message, each read
 * from the JSON key matching its property name.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.state2.UploadStatus

@JsonClass(generateAdapter = true)
data class CheckoutPaymentResponse(
    @Json(name = "status") val status: UploadStatus,
    @Json(name = "gatewayResponseCode") val gatewayResponseCode: String?,
    @Json(name = "gatewayResponseMessage") val gatewayResponseMessage: String?
)
