/*
 * Price details of a subscription bundle; remainingDays is the only property that JSON may leave
 * null or absent.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SubscriptionsCheckoutBundleInfo(
    @Json(name = "price") val price: BigDecimal,
    @Json(name = "pricePerPeriod") val pricePerPeriod: BigDecimal,
    @Json(name = "periods") val periods: Int,
    @Json(name = "remainingDays") val remainingDays: Int?,
)
