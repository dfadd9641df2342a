/*
 * Holds a loyalty level, a points value kept as a String under the JSON key "points", a BigDecimal
 * pointsPerSarValue and an optional badge text. Only the badge text may be null.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import loyalty.LoyaltyLevel

@JsonClass(generateAdapter = true)
data class LoyaltyRewardInfoWithDescription(
        @Json(name = "loyaltyLevel")
        val level: LoyaltyLevel,

        @Json(name = "points")
        val pointReward: String,

        @Json(name = "pointsPerSarValue")
        val pointsPerSarValue: BigDecimal,

        @Json(name = "pointsBadgeDescription")
        val pointsBadgeDescription: String?
)
