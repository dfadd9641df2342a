/*
 * Carries a list of merchant cart groups plus a hasMore flag and a totalItems count, all required
 * in JSON.
 */
package com.ixbevex.core.cart.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartScreenResponse(
    @Json(name = "items") val items: List<MerchantCartItem>,
    @Json(name = "hasMore") val hasMore: Boolean,
    @Json(name = "totalItems") val totalItems: Int
)
