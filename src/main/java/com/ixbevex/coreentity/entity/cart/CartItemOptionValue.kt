package com.ixbevex.coreentity.entity.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Serializable so it can travel inside the Serializable LegacyCartItem.
 */
@JsonClass(generateAdapter = true)
data class CartItemOptionValue(
    @Json(name = "id") val id: String,
    @Json(name = "quantity") val quantity: Int
) : Serializable

/**
 * Option value id to its selected quantity; if an id repeats, the last quantity wins.
 */
fun Iterable<CartItemOptionValue>.toSelectedOptionsIdToQuantityMap(): Map<String, Int> =
    associate { it.id to it.quantity }
