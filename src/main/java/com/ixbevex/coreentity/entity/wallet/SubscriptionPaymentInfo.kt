/*
 * Carries one subscription checkout's operation type, name, cost and currency to and from JSON,
 * with the cost held as BigDecimal so amounts stay exact.
 */
package com.ixbevex.coreentity.entity.wallet

import com.ixbevex.coreentity.entity.locale.Currency

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * The generated adapter rejects JSON that lacks any field, since none is nullable or defaulted.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionPaymentInfo(
    @Json(name = "operationType")
    val operationType: SubscriptionCheckoutType,

    @Json(name = "subscriptionName")
    val subscriptionName: String,

    @Json(name = "subscriptionCost")
    val subscriptionCost: BigDecimal,

    @Json(name = "currency")
    val currency: Currency
)
