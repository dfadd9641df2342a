/*
 * Models one point-of-sales recommendation decoded from JSON. It holds the recommended outlet,
 * read from the key posDto into pos, with its charges, costs, payment parts, cash and time-slot
 * availability, promo and loyalty info, and the 3DS and pay-now checkout flags.
 */
package com.ixbevex.coreentity.entity.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.availability.TimeSlot

import com.ixbevex.coreentity.entity.loyalty.LoyaltyRewardInfo
import com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.coreentity.entity.payment.CashAvailability
import com.ixbevex.coreentity.entity.payment.PaymentPart

import java.math.BigDecimal

/**
 * Non-null properties without defaults must appear in the JSON or the generated adapter fails, and
 * these include paymentParts and both Boolean flags. loyaltyRewardInfo defaults to null when its
 * key is absent.
 */
@JsonClass(generateAdapter = true)
data class PosRecommendation(
    @Json(name = "charges")
    val charges: Charges,

    @Json(name = "costs")
    val costs: OrderCosts,

    @Json(name = "eta")
    val eta: Int?,

    @Json(name = "paymentParts")
    val paymentParts: List<PaymentPart>,

    @Json(name = "cashAvailability")
    val cashAvailability: CashAvailability?,

    @Json(name = "posDto")
    val pos: PointOfSales,

    @Json(name = "promoCodeInfo")
    val promoCodeInfo: AppliedPromoCodeInfo?,

    @Json(name = "costToReachMinBasket")
    val costToReachMinBasket: BigDecimal?,

    @Json(name = "timeSlots")
    val timeSlots: List<TimeSlot>?,

    @Json(name = "is3dsRequired")
    val is3dsRequired: Boolean,

    @Json(name = "isPayNowEnabled")
    val isPayNowEnabled: Boolean,

    @Json(name = "paymentContext")
    val paymentContext: String?,

    @Json(name = "loyaltyRewardInfo")
    val loyaltyRewardInfo: LoyaltyRewardInfo? = null,
)
