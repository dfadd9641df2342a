/*
 * Holds the amounts a subscription checkout returns: a required BigDecimal total and an optional
 * BigDecimal remaining credit.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SubscriptionsCheckoutReceipt(
    @Json(name = "remainingCredit")
    val remainingCredit: BigDecimal?,

    @Json(name = "total")
    val total: BigDecimal
)
