/*
 * Groups optional reward details and basket limits; either may be null or absent in the JSON.
 */
package com.ixbevex.coreentity.entity.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralConditions(
    @Json(name = "rewardInfo")
    val rewardInfo: RewardInfoResponse?,
    @Json(name = "basketRestriction")
    val basketRestriction: BasketRestrictionsResponse?
)
