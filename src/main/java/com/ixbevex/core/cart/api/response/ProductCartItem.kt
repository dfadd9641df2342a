/*
 * Pairs a cart item with its BigDecimal price; the JSON keys "item" and "price" are both required
 * and non-null.
 */
package com.ixbevex.core.cart.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.ixbevex.core.cart.CartItem

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ProductCartItem(
    @param:Json(name = "item")
    val item: CartItem,
    @param:Json(name = "price")
    val price: BigDecimal,
)
