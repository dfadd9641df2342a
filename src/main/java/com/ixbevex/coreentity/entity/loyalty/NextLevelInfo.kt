/*
 * Holds a LoyaltyLevelInfo plus a marketing text, both required and read from same-named JSON
 * keys.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NextLevelInfo(
    @Json(name = "loyaltyLevelInfo")
    val loyaltyLevelInfo: LoyaltyLevelInfo,
    @Json(name = "marketingDescription")
    val marketingDescription: String,
)
