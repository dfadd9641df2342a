/*
 * A points-earning rate given as points per spent amount; both values are required BigDecimals.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
class PointReward(
    @Json(name = "points")
    val points: BigDecimal,
    @Json(name = "perSpentAmount")
    val perSpentAmount: BigDecimal,
)
