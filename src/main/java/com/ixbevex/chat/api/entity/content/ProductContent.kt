/*
 * Chat message content describing a product in a given currency, with optional selected options,
 * note and quantity that default to null when their JSON keys are absent.
 */
package com.ixbevex.chat.api.entity.content

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductContent(
    @Json(name = "product")
    val product: Product,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "selectedOptions")
    val selectedOptions: Set<CartItemOptionValue>? = null,
    @Json(name = "note")
    val note: String? = null,
    @Json(name = "quantity")
    val quantity: Int? = null,
)
