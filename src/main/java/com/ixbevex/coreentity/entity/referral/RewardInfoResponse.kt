/*
 * Wraps a single BigDecimal fund reward, read from and written to the JSON name fundReward.
 */
package com.ixbevex.coreentity.entity.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RewardInfoResponse(@Json(name = "fundReward") val fundReward: BigDecimal)
