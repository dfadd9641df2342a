/*
 * Models a product option in its JSON shape and converts it to the ProductOption entity, turning
 * the required and multiple flags into bounds on the total selected quantity.
 */
package com.ixbevex.chat.model.data.message

import com.ixbevex.coreentity.entity.ProductOption
import com.ixbevex.coreentity.entity.ProductOptionValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.catalog.Group

@JsonClass(generateAdapter = true)
data class ProductOptionV1(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "required")
    val isRequired: Boolean,
    @Json(name = "multiple")
    val isMultiple: Boolean,
    @Json(name = "values")
    val values: List<ProductOptionValue>,
) {
    fun toProductOption(): ProductOption {
        // Example: a required option with three values and multiple set gets bounds 1..3; an
        // optional, single-choice option gets 0..1. Per-value quantities are always disabled.
        return ProductOption(
            id = id,
            name = name,
            minTotalOptionValueQuantity =
                if (isRequired) {
                    1
                } else {
                    0
                },
            maxTotalOptionValueQuantity =
                if (isMultiple) {
                    values.size
                } else {
                    1
                },
            isOptionValueQuantityEnabled = false,
            values = values,
        )
    }
}
