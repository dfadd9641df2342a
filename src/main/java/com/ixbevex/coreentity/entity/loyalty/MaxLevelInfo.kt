/*
 * Lists the loyalty levels together with an optional marketing text, which defaults to null when
 * the JSON omits it.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MaxLevelInfo(
        @Json(name = "loyaltyLevels")
        val loyaltyLevels: List<LoyaltyLevelInfo>,

        @Json(name = "maxLevelMarketingDescription")
        val maxLevelMarketingDescription: String? = null
)
