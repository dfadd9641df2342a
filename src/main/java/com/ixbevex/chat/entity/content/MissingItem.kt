/*
 * Holds one line item that MissingItemJsonAdapter decodes from JSON; lineId is the only field that
 * may be null, and the other five are required.
 */
package com.ixbevex.chat.entity.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
class MissingItem(
    @Json(name = "lineId") val lineId: String?,
    @Json(name = "productId") val productId: String,
    @Json(name = "name") val name: String,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "price") val price: BigDecimal,
    @Json(name = "options") val options: List<ProductOption>,
)
