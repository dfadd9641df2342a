/*
 * Holds one cart item together with its merchant's cart info. Both are required, and they map to
 * the JSON keys item and merchantCartInfo.
 */
package com.ixbevex.core.cart.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.core.cart.CartItem
import com.ixbevex.core.cart.MerchantCartInfo

@JsonClass(generateAdapter = true)
data class CartItemMerchantResponse(
    @Json(name = "item") val item: CartItem,
    @Json(name = "merchantCartInfo") val merchantCartInfo: MerchantCartInfo
)
