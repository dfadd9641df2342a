/*
 * Models product message content as it arrives in JSON and maps it to the ProductContent entity.
 * The Moshi adapter generated for this class fills it, and toProductContent converts the nested
 * product and the option ids.
 */
package com.ixbevex.chat.model.data.message

import com.ixbevex.chat.entity.content.ProductContent
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Content entity (V1) for message content of type product.
 * */
@JsonClass(generateAdapter = true)
data class ProductContentV1(
    @Json(name = "product")
    val product: ProductV1,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "selectedOptions")
    val selectedOptions: Set<String>? = null,
    @Json(name = "note")
    val note: String? = null,
    @Json(name = "quantity")
    val quantity: Int? = null,
) {
    fun toProductContent(): ProductContent {
        return ProductContent(
            product = product.toProduct(),
            currency = currency,
            selectedOptions =
                selectedOptions?.map {
                    // Each selected option id becomes an option value with quantity 1; a null set
                    // stays null rather than becoming empty.
                    CartItemOptionValue(
                        id = it,
                        quantity = 1,
                    )
                }?.toSet(),
            note = note,
            quantity = quantity,
        )
    }
}
