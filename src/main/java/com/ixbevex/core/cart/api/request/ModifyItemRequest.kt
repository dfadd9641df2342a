/*
 * Cart item change body that Moshi maps to JSON, with required itemId and count and nullable
 * options and note.
 */
package com.ixbevex.core.cart.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.core.cart.ItemOption

@JsonClass(generateAdapter = true)
data class ModifyItemRequest(
    @Json(name = "itemId") val itemId: String,
    @Json(name = "options") val options: List<ItemOption>?,
    @Json(name = "note") val note: String?,
    @Json(name = "count") val count: Int
)
