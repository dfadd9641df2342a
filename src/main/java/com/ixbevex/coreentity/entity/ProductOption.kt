/*
 * Holds one product option read from JSON; only isOptionValueQuantityEnabled reads a key with a
 * different name, "enableOptionValueQuantity".
 */
package com.ixbevex.coreentity.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductOption(

    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "minTotalOptionValueQuantity")
    val minTotalOptionValueQuantity: Int,
    @Json(name = "maxTotalOptionValueQuantity")
    val maxTotalOptionValueQuantity: Int,
    @Json(name = "enableOptionValueQuantity")
    val isOptionValueQuantityEnabled: Boolean,
    @Json(name = "values")
    val values: List<ProductOptionValue>

) : Serializable {
    /**
     * Set once at construction: 0 gives false and 2 gives true. It is not a constructor property,
     * so equals and copy ignore it.
     */
    val hasMinTotalQuantity: Boolean = minTotalOptionValueQuantity > 0
}
