/*
 * Holds a referral's optional reward info and basket restriction, read from JSON keys of the same
 * names.
 */
package com.ixbevex.coreentity.entity.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralConditionsResponse(
    @Json(name = "rewardInfo")
    val rewardInfo: RewardInfoResponse?,
    @Json(name = "basketRestriction")
    val basketRestriction: BasketRestrictionsResponse?,
)
