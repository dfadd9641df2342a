package com.ixbevex.chat.entity.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * An option chosen for a missing item: its id and name, how many, and its price.
 */
@JsonClass(generateAdapter = true)
data class ProductOption(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "price") val price: BigDecimal
)
