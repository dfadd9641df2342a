/*
 * Holds a cost amount with its display type and an optional discount, bound to same-named JSON
 * keys and Java-serializable.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CostValue(
    @Json(name = "discount") val discount: DiscountInfo?,
    @Json(name = "displayType") val displayType: CostDisplayType,
    @Json(name = "value") val value: BigDecimal?,
) : Serializable {
}
