/*
 * Pairs a LoyaltyLevel, read from the loyaltyLevel key, with its localized name; both are
 * required.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import loyalty.LoyaltyLevel

@JsonClass(generateAdapter = true)
class LoyaltyLevelInfo(
    @Json(name = "loyaltyLevel")
    val level: LoyaltyLevel,

    @Json(name = "localizedLoyaltyLevelName")
    val localizedLoyaltyLevelName: String
)
