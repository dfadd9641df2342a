/*
 * Holds one chosen product with its quantity, an optional note and its option values.
 * isRecommended is @Transient, so the adapter never sets it and it stays false after parsing.
 */
package com.ixbevex.coreentity.entity.catalog

import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectedItem(
    @Json(name = "productId") val productId: String,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "note") val note: String?,
    @Json(name = "optionValues") val optionValues: Set<CartItemOptionValue>,
    @Transient val isRecommended: Boolean = false,
)
