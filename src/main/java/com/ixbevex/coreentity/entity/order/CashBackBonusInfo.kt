/*
 * Cash-back bonus terms read from JSON: percentage and cashBackFrom are required, while
 * bonusValue, maxBonusValue and expirationDate may be null.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal
import java.time.Instant

@JsonClass(generateAdapter = true)
data class CashBackBonusInfo(
    @Json(name = "bonusValue") val bonusValue: BigDecimal?,
    @Json(name = "maxBonusValue") val maxBonusValue: BigDecimal?,
    @Json(name = "percentage") val percentage: Int,
    @Json(name = "cashBackFrom") val cashBackFrom: CashBackFrom,
    @Json(name = "expirationDate") val expirationDate: Instant?,
) : Serializable
