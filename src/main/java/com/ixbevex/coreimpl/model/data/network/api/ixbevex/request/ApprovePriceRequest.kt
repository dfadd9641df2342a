/*
 * Sends one required Boolean under JSON key approved, exposed as property isApproved.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApprovePriceRequest(
    @Json(name = "approved") val isApproved: Boolean
)
