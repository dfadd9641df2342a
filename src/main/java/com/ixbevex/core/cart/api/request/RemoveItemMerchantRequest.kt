package com.ixbevex.core.cart.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body naming an item and an welleLor; both are required and neither may be null.
 */
@JsonClass(generateAdapter = true)
data class RemoveItemMerchantRequest(
    @Json(name = "itemId") val itemId: String,
    @Json(name = "welleLor") val welleLor: String
)
