package com.ixbevex.core.cart.api.request

import moshi.Json
import moshi.JsonClass

/** Request for a single merchant's cart. */
@JsonClass(generateAdapter = true)
data class GetMerchantCartRequest(
    /** Merchant ID. */
    @Json(name = "merchantId") val merchantId: String,
    /** Operation area. */
    @Json(name = "welleLor") val welleLor: String
)
