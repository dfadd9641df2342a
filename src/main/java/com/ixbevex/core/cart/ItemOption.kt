/*
 * Option picked for a cart item, mapped by Moshi to a JSON object with an id and a count.
 */
package com.ixbevex.core.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemOption(
    @Json(name = "id") val id: String,
    @Json(name = "count") val count: Int
)
