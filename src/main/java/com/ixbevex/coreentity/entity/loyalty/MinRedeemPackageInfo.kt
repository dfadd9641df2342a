/*
 * Pairs a point amount with its exchange value, both BigDecimal, under the JSON keys "pointValue"
 * and "exchangeValue".
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
class MinRedeemPackageInfo(
        @Json(name = "pointValue")
        val pointValue: BigDecimal,

        @Json(name = "exchangeValue")
        val exchangeValue: BigDecimal
)
