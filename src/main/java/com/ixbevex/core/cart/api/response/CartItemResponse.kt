/*
 * Wraps a single required cart item under the JSON key item.
 */
package com.ixbevex.core.cart.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.core.cart.CartItem

@JsonClass(generateAdapter = true)
data class CartItemResponse(
    @Json(name = "item") val item: CartItem
)
