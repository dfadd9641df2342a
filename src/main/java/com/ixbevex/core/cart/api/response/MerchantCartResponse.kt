/*
 * Holds a list of cart items plus a MerchantCartInfo, read from the JSON keys "items" and
 * "merchantCartInfo"; both must be present and non-null.
 */
package com.ixbevex.core.cart.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.ixbevex.core.cart.CartItem
import com.ixbevex.core.cart.MerchantCartInfo

@JsonClass(generateAdapter = true)
data class MerchantCartResponse(
    @param:Json(name = "items")
    val items: List<CartItem>,
    @param:Json(name = "merchantCartInfo")
    val merchantCartInfo: MerchantCartInfo,
)
