/*
 * Gives the Costs model a fee difference and converts it and its promo-code and cash-back types to
 * and from the coreentity order classes. Each toNew/toOld pair copies fields one to one and calls
 * the matching conversion on nested values, skipping nulls with a safe call.
 */
@file:JvmName("CostsKt")

package com.ixbevex.toyou.android.model.client.order.cost

import com.ixbevex.coreentity.entity.order.OrderCosts
import java.math.BigDecimal

/**
 * Compares only delivery plus service fees and counts a missing fee as zero; for example, delivery
 * 5 and service 2 minus delivery 3 with no service fee gives 7 - 3 = 4.
 */
operator fun Costs.minus(other : Costs) : BigDecimal{
    val thisDeliveryFee = deliveryFee?.value ?: BigDecimal.ZERO
    val thisServiceFee = serviceFee?.value ?: BigDecimal.ZERO

    val otherDelivery = other.deliveryFee?.value ?: BigDecimal.ZERO
    val otherServiceFee = other.serviceFee?.value ?: BigDecimal.ZERO

    val thisCost = thisDeliveryFee + thisServiceFee
    val otherCost = otherDelivery + otherServiceFee

    return thisCost - otherCost
}

/**
 * Costs has no low-basket flag, so the result always sets it to false, and toOld below drops it.
 */
fun Costs.toNew() = OrderCosts(
    cancellationFee = this.cancellationFee?.toNew(),
    cost = this.cost?.toNew(),
    deliveryFee = this.deliveryFee?.toNew(),
    discount = this.discount?.toNew(),
    orderTotal = this.orderTotal.toNew(),
    serviceFee = this.serviceFee?.toNew(),
    isServiceFeeLowBasketCostFee = false,
    vat = this.vat
)

fun OrderCosts.toOld() = Costs(
    cancellationFee = this.cancellationFee?.toOld(),
    cost = this.cost?.toOld(),
    deliveryFee = this.deliveryFee?.toOld(),
    discount = this.discount?.toOld(),
    orderTotal = this.orderTotal.toOld(),
    serviceFee = this.serviceFee?.toOld(),
    vat = this.vat
)

fun com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo.toOld() = AppliedPromoCodeInfo(
    code = this.code,
    error = this.error,
    referralBonus = this.referralBonus,
    cashBackBonus = this.cashBackBonus?.toOld()
)

fun AppliedPromoCodeInfo.toNew() = com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo(
    code = this.code,
    error = this.error,
    referralBonus = this.referralBonus,
    cashBackBonus = this.cashBackBonus?.toNew()
)

/**
 * The expiration Instant becomes epoch milliseconds here, and toNew turns it back with
 * Instant.ofEpochMilli, keeping null as null.
 */
fun com.ixbevex.coreentity.entity.order.CashBackBonusInfo.toOld() = CashBackBonusInfo(
    bonusValue = this.bonusValue,
    maxBonusValue = this.maxBonusValue,
    percentage = this.percentage,
    cashBackFrom = this.cashBackFrom.toOld(),
    expirationDate = this.expirationDate?.toEpochMilli()
)
fun CashBackBonusInfo.toNew() = com.ixbevex.coreentity.entity.order.CashBackBonusInfo(
    bonusValue = this.bonusValue,
    maxBonusValue = this.maxBonusValue,
    percentage = this.percentage,
    cashBackFrom = this.cashBackFrom.toNew(),
    expirationDate = this.expirationDate?.let { java.time.Instant.ofEpochMilli(it) }
)
