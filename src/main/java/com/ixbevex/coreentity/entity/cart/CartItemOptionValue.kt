package com.ixbevex.coreentity.entity.cart

import moshi.Json
import moshi.JsonClass
import java.io.Serializable

/**
 * Serializable so it can travel inside the Serializable LegacyCartItem.
 */
@JsonClass(generateAdapter = true)
data class CartItemOptionValue(
    @Json(name = "id") val id: String,
    @Json(name = "quantity") val quantity: Int
) : Serializable
