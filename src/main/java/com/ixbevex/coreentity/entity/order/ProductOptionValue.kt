/*
 * Immutable JSON-mapped option value: id, name and quantity are required, while price and
 * availabilityStatus may be null.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import media.ProductAvailability

import java.io.Serializable
import java.math.BigDecimal

/**
 * generateAdapter = true makes Moshi look up ProductOptionValueJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class ProductOptionValue(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: BigDecimal?,
    @Json(name = "availabilityStatus") val availabilityStatus: ProductAvailability?,
    @Json(name = "quantity") val quantity: Int
) : Serializable
