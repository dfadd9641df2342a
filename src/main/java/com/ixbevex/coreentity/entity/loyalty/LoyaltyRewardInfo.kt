/*
 * Pairs a loyalty level with an integer point reward, which Moshi maps to the JSON keys
 * "loyaltyLevel" and "pointReward".
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import loyalty.LoyaltyLevel

@JsonClass(generateAdapter = true)
data class LoyaltyRewardInfo(
        @Json(name = "loyaltyLevel")
        val level: LoyaltyLevel,

        @Json(name = "pointReward")
        val pointReward: Int
)
