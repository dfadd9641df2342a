/*
 * Wraps the cart's items as a required JSON array under the key items.
 */
package com.ixbevex.core.cart.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.core.cart.CartItem

@JsonClass(generateAdapter = true)
data class CartItemsResponse(
    @Json(name = "items") val items: List<CartItem>
)
