/*
 * Holds a customer's loyalty progress: a required status and current level, plus thresholds,
 * counts and next-level or max-level details that default to null. Because of the @JsonClass flag,
 * Moshi uses CustomerLoyaltyProgressJsonAdapter, which falls back on these defaults when keys are
 * absent.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import loyalty.LoyaltyProgressStatus
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
class CustomerLoyaltyProgress(
        @Json(name = "loyaltyProgressStatus") val loyaltyProgressStatus: LoyaltyProgressStatus,
        @Json(name = "pointThreshold") val pointThreshold: BigDecimal? = null,
        @Json(name = "orderThreshold") val orderThreshold: BigDecimal? = null,
        @Json(name = "currentPointsCount") val currentPointsCount: BigDecimal? = null,
        @Json(name = "currentOrdersCount") val currentOrdersCount: Int? = null,
        @Json(name = "currentLevelInfo") val currentLevelInfo: CurrentLevelInfo,
        @Json(name = "nextLevelInfo") val nextLevelInfo: NextLevelInfo? = null,
        @Json(name = "maxLevelInfo") val maxLevelInfo: MaxLevelInfo? = null
)
