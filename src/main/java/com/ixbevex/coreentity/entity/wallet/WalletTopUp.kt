package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.locale.Currency
import java.io.Serializable
import java.math.BigDecimal

/**
 * Required fields are id, originalCost, currency and coinsAmount; discount, discountedCost,
 * marketingMessage and expirationPeriod may be absent or null. The two derived costs are computed
 * once at construction and are not part of the JSON.
 */
@JsonClass(generateAdapter = true)
data class WalletTopUp
    (
    @Json(name = "id") val id: String,
    @Json(name = "originalCost") val originalCost: BigDecimal,
    @Json(name = "discount") val discount: BigDecimal?,
    @Json(name = "discountedCost") val discountedCost: BigDecimal?,
    @Json(name = "currency") val currency: Currency,
    @Json(name = "coinsAmount") val coinsAmount: BigDecimal,
    @Json(name = "marketingMessage") val marketingMessage: String?,
    @Json(name = "expirationPeriod") val expirationPeriod: WalletTopUpExpirationPeriod?,
) : Serializable
{
    /**
     * Effective cost is the discounted cost from the response. If the discounted cost is null
     * then effective cost is original cost.
     */
    val effectiveDiscountedCost: BigDecimal = discountedCost ?: originalCost

    /**
     * Original cost in case wallet top up discounted. Or null in other cases.
     */
    val originalCostIfDiscounted: BigDecimal? =
        if (originalCost.compareTo(effectiveDiscountedCost) == 0) null else originalCost
}
