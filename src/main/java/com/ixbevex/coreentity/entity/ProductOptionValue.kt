/*
 * Holds one selectable value of a ProductOption. price and nutrient may be null, while id, name
 * and availabilityStatus are required, each under a JSON key equal to its property name.
 */
package com.ixbevex.coreentity.entity

import com.ixbevex.coreentity.entity.product.Nutrient
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import media.ProductAvailability
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ProductOptionValue(

    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "price")
    val price: BigDecimal?,
    @Json(name = "availabilityStatus")
    val availabilityStatus: ProductAvailability,
    @Json(name = "nutrient")
    val nutrient: Nutrient?

) : Serializable
