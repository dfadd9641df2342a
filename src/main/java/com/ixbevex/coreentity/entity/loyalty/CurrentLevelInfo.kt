/*
 * Describes a current loyalty level for Moshi JSON mapping. The level info and benefit text are
 * required, while the expiration date, days before expiration and badge text are optional and
 * default to null.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CurrentLevelInfo(
    @Json(name = "loyaltyLevelInfo") val loyaltyLevelInfo: LoyaltyLevelInfo,
    @Json(name = "currentLoyaltyLevelExpirationDate") val currentLoyaltyLevelExpirationDate: Long? = null,
    @Json(name = "daysBeforeLevelExpiration") val daysBeforeLevelExpiration: Int? = null,
    @Json(name = "benefitDescription") val benefitDescription: String,
    @Json(name = "badgeDescription") val badgeDescription: String? = null
)
