/*
 * Describes a discount rule: its kind, an amount and a minimum basket cost, all required. It is
 * Serializable so that it can be nested inside UpgradePlanConditions.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SubscriptionConditionsDetails(
    @Json(name = "discountType") val discountType: DiscountType,
    @Json(name = "discountAmount") val discountAmount: BigDecimal,
    @Json(name = "minBasketCost") val minBasketCost: BigDecimal,
) : Serializable {
    enum class DiscountType {
        @Json(name = "DISCOUNT_VALUE")
        DISCOUNT_VALUE,

        @Json(name = "PERCENTAGE")
        PERCENTAGE,

        @Json(name = "FIXED_VALUE")
        FIXED_VALUE,

        @Json(name = "FREE")
        FREE
    }
}
