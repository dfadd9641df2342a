/*
 * Holds two required decimal amounts that are read from and written to JSON under keys matching
 * the property names.
 */
package com.ixbevex.coreentity.entity.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class BasketRestrictionsResponse(
    @Json(name = "requiredAmount")
    val requiredAmount: BigDecimal,

    @Json(name = "expectedFundReward")
    val expectedFundReward: BigDecimal
)
