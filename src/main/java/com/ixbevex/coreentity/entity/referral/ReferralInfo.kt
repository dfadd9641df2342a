/*
 * Bundles referral data: the terms link and user settings are required, while the referral link
 * and statistics may be null.
 */
package com.ixbevex.coreentity.entity.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralInfo(
    val referralLink: ReferralLink?,
    @Json(name = "termsAndConditionsLink")
    val termsAndConditionsLink: String,
    @Json(name = "statistics")
    val statistics: ReferralStatistics?,
    @Json(name = "userSettings")
    val userSettings: ReferralUserSettings
)
