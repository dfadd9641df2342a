/*
 * Holds referral settings: two fund rewards and a minimum basket cost as BigDecimal, an optional
 * banner URL, and the owner's minimum count of completed orders; each JSON name matches its
 * property name.
 */
package com.ixbevex.coreentity.entity.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ReferralUserSettings(@Json(name = "ownerFundReward") val ownerFundReward: BigDecimal,
                                @Json(name = "refFundReward") val refFundReward: BigDecimal,
                                @Json(name = "minBasketCost") val minBasketCost: BigDecimal,
                                @Json(name = "bannerUrl") val bannerUrl: String?,
                                @Json(name = "ownerMinimumCompletedOrderCount") val ownerMinimumCompletedOrderCount: Int)
