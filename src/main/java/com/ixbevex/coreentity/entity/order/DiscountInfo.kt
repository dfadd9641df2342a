/*
 * Holds a discount's amount, original cost, type and value, plus an optional maximum value and
 * applied subscription, serializable and mapped to JSON by Moshi.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.catalog.SubscriptionConditionsDetails.DiscountType
import java.io.Serializable
import java.math.BigDecimal

/**
 * Three JSON keys differ from their property names: maxAvailableValue, originalCost and value.
 */
@JsonClass(generateAdapter = true)
data class DiscountInfo(
    @Json(name = "amount")
    val amount: BigDecimal,
    @Json(name = "maxAvailableValue")
    val maxAvailableDiscountValue: BigDecimal?,
    @Json(name = "originalCost")
    val originalValue: BigDecimal,
    @Json(name = "subscription")
    val subscription: AppliedSubscriptionInfo?,
    @Json(name = "type")
    val type: DiscountType,
    @Json(name = "value")
    val discountValue: BigDecimal,
) : Serializable
