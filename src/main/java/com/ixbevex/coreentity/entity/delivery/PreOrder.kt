/*
 * Declares PreOrder, a data class that Moshi maps to and from JSON, with each property bound to a
 * JSON key of the same name; the adapter is produced by Moshi code generation.
 */
package com.ixbevex.coreentity.entity.delivery

import app.checkout.model2.InstallmentOption
import com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.coreentity.entity.payment.CashAvailability
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * No property has a default, so when reading, every non-null property must appear with a non-null
 * value; only the four nullable ones may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class PreOrder(
    @Json(name = "charges")
    val charges: Charges,
    @Json(name = "costs")
    val costs: OrderCosts,
    @Json(name = "cashAvailability")
    val cashAvailability: CashAvailability,
    @Json(name = "minBasketCost")
    val minBasketCost: BigDecimal?,
    @Json(name = "promoCodeInfo")
    val promoCodeInfo: AppliedPromoCodeInfo?,
    @Json(name = "paymentParts")
    val paymentParts: List<PaymentPart>,
    @Json(name = "costToReachMinBasket")
    val costToReachMinBasket: BigDecimal?,
    @Json(name = "is3dsRequired")
    val is3dsRequired: Boolean,
    @Json(name = "isPayNowEnabled")
    val isPayNowEnabled: Boolean,
    @Json(name = "paymentContext")
    val paymentContext: String?,
    @Json(name = "payLaterBannerTypes")
    val payLaterBannerTypes: List<InstallmentOption>
)
