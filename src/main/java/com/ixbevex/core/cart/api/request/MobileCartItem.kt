package com.ixbevex.core.cart.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.core.cart.ItemOption

/** A single cart line item. */
@JsonClass(generateAdapter = true)
data class MobileCartItem(
    @Json(name = "productId") val productId: String,
    @Json(name = "count") val count: Int,
    @Json(name = "note") val note: String?,
    @Json(name = "options") val options: List<ItemOption>,
    @Json(name = "merchantId") val merchantId: String?
)
