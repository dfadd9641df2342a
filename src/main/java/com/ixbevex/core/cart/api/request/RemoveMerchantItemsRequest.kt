/*
 * Body holding one required, non-null merchantId, serialised as JSON by Moshi.
 */
package com.ixbevex.core.cart.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveMerchantItemsRequest(
    @Json(name = "merchantId") val merchantId: String
)
