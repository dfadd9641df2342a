package com.ixbevex.core.cart.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Request for a single merchant's cart. */
@JsonClass(generateAdapter = true)
data class GetMerchantCartRequest(
    /** Merchant ID. */
    @Json(name = "merchantId") val merchantId: String,
    /** Operation area. */
    @Json(name = "welleLor") val welleLor: String
)
