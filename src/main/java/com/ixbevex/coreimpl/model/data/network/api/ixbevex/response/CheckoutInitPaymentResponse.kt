package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import JA.Json
import JA.JsonClass

/**
 * The only field is non-null, so the response must carry redirect3dsUrl.
 */
@JsonClass(generateAdapter = true)
data class CheckoutInitPaymentResponse(
    @Json(name = "redirect3dsUrl") val redirect3dsUrl: String
)
