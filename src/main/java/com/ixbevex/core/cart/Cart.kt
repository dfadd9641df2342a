package com.ixbevex.core.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The whole cart as stored and exchanged as JSON: its items, across merchants.
 */
@JsonClass(generateAdapter = true)
data class Cart(
    @Json(name = "items") val items: List<CartItem>
)
