/*
 * Bonus info carrying an optional loyalty reward and optional referral conditions; either may be
 * null or absent in the JSON.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.ixbevex.coreentity.entity.referral.ReferralConditions
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusInfoResponse(
    @Json(name = "loyaltyReward") val loyaltyReward: LoyaltyRewardInfo?,
    @Json(name = "referralConditions") val referralConditions: ReferralConditions?,
)
