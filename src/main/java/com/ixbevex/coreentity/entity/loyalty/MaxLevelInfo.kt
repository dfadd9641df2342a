package com.ixbevex.coreentity.entity.loyalty

import moshi.Json
import moshi.JsonClass

/**
 * maxLevelMarketingDescription has a default of null, so its key may be absent; loyaltyLevels is
 * required.
 */
@JsonClass(generateAdapter = true)
class MaxLevelInfo(
        @Json(name = "loyaltyLevels")
        val loyaltyLevels: List<LoyaltyLevelInfo>,

        @Json(name = "maxLevelMarketingDescription")
        val maxLevelMarketingDescription: String? = null
)
