/*
 * Wraps a single required decimal reward amount stored under the refFundReward JSON key.
 */
package com.ixbevex.coreentity.entity.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ReferralFundReward(
    @Json(name = "refFundReward")
    val refFundReward: BigDecimal
)
