/*
 * Promo code data read from JSON: a required code plus an optional error text, referral bonus
 * amount and cash-back bonus details.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class AppliedPromoCodeInfo(
    @Json(name = "code") val code: String,
    @Json(name = "error") val error: String?,
    @Json(name = "referralBonus") val referralBonus: BigDecimal?,
    @Json(name = "cashBackBonus") val cashBackBonus: CashBackBonusInfo?,
) : Serializable
