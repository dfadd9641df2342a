/*
 * Holds a merchant's cart summary for JSON transfer: a required timestamp and total price, plus a
 * loyalty reward and referral conditions that may each be null.
 */
package com.ixbevex.core.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.loyalty.LoyaltyRewardInfo
import com.ixbevex.coreentity.entity.referral.ReferralConditions
import java.math.BigDecimal
import java.time.Instant

@JsonClass(generateAdapter = true)
data class MerchantCartInfo(
    @Json(name = "timestamp") val timestamp: Instant,
    @Json(name = "totalPrice") val totalPrice: BigDecimal,
    @Json(name = "loyaltyReward") val loyaltyReward: LoyaltyRewardInfo?,
    @Json(name = "referralConditions") val referralConditions: ReferralConditions?,
)
