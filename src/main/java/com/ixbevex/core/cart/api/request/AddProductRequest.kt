/*
 * Describes one product to add to a cart: the product and merchant ids, the chosen options, an
 * optional note, the cart source and the number of units.
 */
package com.ixbevex.core.cart.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.cart2.CartSource
import com.ixbevex.core.cart.ItemOption

@JsonClass(generateAdapter = true)
data class AddProductRequest(
    @Json(name = "productId") val productId: String,
    @Json(name = "merchantId") val merchantId: String,
    @Json(name = "options") val options: List<ItemOption>,
    @Json(name = "note") val note: String?,
    @Json(name = "source") val source: CartSource,
    @Json(name = "count") val count: Int
)
