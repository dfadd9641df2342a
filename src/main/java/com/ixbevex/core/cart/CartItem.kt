/*
 * Cart line item that Moshi maps to a JSON object with the same key names, where note is the only
 * nullable field. generateAdapter makes Moshi look up CartItemJsonAdapter in this package by name.
 */
package com.ixbevex.core.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.cart2.CartSource

@JsonClass(generateAdapter = true)
data class CartItem(
    @Json(name = "id") val id: String,
    @Json(name = "merchantId") val merchantId: String,
    @Json(name = "productId") val productId: String,
    @Json(name = "options") val options: List<ItemOption>,
    @Json(name = "count") val count: Int,
    @Json(name = "note") val note: String?,
    @Json(name = "source") val source: CartSource,
    @Json(name = "updatedAt") val updatedAt: Long
)
