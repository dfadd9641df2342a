/*
 * Pairs a required loyalty level with its required benefit text, mapped to JSON by a generated
 * Moshi adapter.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Benefit(
    @Json(name = "loyaltyLevelInfo") val loyaltyLevelInfo: LoyaltyLevelInfo,
    @Json(name = "benefitDescription") val benefitDescription: String,
)
