/*
 * Converts payment data between this package's PaymentInfo and CashNotAllowedInfo and the types of
 * the same name in the coreentity order package. toNew goes to coreentity and toOld comes back.
 * Each enum constant is mapped by an exhaustive when expression, so a constant added on either
 * side stops compilation until it is mapped here. CashNotAllowedInfo changes shape in the process:
 * here it is a reason enum plus a nullable cap, and there it is a sealed type where only CartCap
 * holds a cap.
 */
@file:JvmName("PaymentInfoKt")

package com.ixbevex.toyou.android.model.client.order

/**
 * Each status and flow constant maps to the one with the same name; is3DSRequired is copied
 * unchanged.
 */
fun PaymentInfo.toNew() =
    com.ixbevex.coreentity.entity.order.PaymentInfo(
        paymentStatus = when (paymentStatus) {
            PaymentStatus.NOT_STARTED -> com.ixbevex.coreentity.entity.order.PaymentStatus.NOT_STARTED
            PaymentStatus.IN_PROGRESS -> com.ixbevex.coreentity.entity.order.PaymentStatus.IN_PROGRESS
            PaymentStatus.SUCCESSFUL -> com.ixbevex.coreentity.entity.order.PaymentStatus.SUCCESSFUL
            PaymentStatus.FAILED -> com.ixbevex.coreentity.entity.order.PaymentStatus.FAILED
        },
        paymentFlow = when (paymentFlow) {
            PaymentFlow.PAY_NOW -> com.ixbevex.coreentity.entity.order.PaymentFlow.PAY_NOW
            PaymentFlow.PRE_PAYMENT -> com.ixbevex.coreentity.entity.order.PaymentFlow.PRE_PAYMENT
            PaymentFlow.POST_PAYMENT -> com.ixbevex.coreentity.entity.order.PaymentFlow.POST_PAYMENT
        },
        tariffPaymentFlow = when (tariffPaymentFlow) {
            PaymentFlow.PAY_NOW -> com.ixbevex.coreentity.entity.order.PaymentFlow.PAY_NOW
            PaymentFlow.PRE_PAYMENT -> com.ixbevex.coreentity.entity.order.PaymentFlow.PRE_PAYMENT
            PaymentFlow.POST_PAYMENT -> com.ixbevex.coreentity.entity.order.PaymentFlow.POST_PAYMENT
        },
        is3DSRequired = is3DSRequired,
    )

/**
 * A CART_CAP reason requires maxAllowedCashPayment to be set, or !! throws NullPointerException.
 * USER_HAS_DEBT and FRIEND_RECEIVER ignore any cap and return single shared instances.
 */
fun CashNotAllowedInfo.toNew(): com.ixbevex.coreentity.entity.order.CashNotAllowedInfo {
    return when (reason) {
        CashNotAllowedReason.CART_CAP -> {
            com.ixbevex.coreentity.entity.order.CashNotAllowedInfo.CartCap(
                maxAllowedCashPayment = maxAllowedCashPayment!!,
            )
        }

        CashNotAllowedReason.USER_HAS_DEBT -> {
            com.ixbevex.coreentity.entity.order.CashNotAllowedInfo.UserHasDebt
        }

        CashNotAllowedReason.FRIEND_RECEIVER -> {
            com.ixbevex.coreentity.entity.order.CashNotAllowedInfo.FriendReceiver
        }
    }
}

/**
 * This is the inverse of PaymentInfo.toNew. Because both directions map each constant to the one
 * with the same name, a round trip through toNew and then toOld gives back an equal data class.
 */
fun com.ixbevex.coreentity.entity.order.PaymentInfo.toOld() =
    PaymentInfo(
        paymentStatus = when (this.paymentStatus) {
            com.ixbevex.coreentity.entity.order.PaymentStatus.NOT_STARTED -> PaymentStatus.NOT_STARTED
            com.ixbevex.coreentity.entity.order.PaymentStatus.IN_PROGRESS -> PaymentStatus.IN_PROGRESS
            com.ixbevex.coreentity.entity.order.PaymentStatus.SUCCESSFUL -> PaymentStatus.SUCCESSFUL
            com.ixbevex.coreentity.entity.order.PaymentStatus.FAILED -> PaymentStatus.FAILED
        },
        paymentFlow = when (this.paymentFlow) {
            com.ixbevex.coreentity.entity.order.PaymentFlow.PAY_NOW -> PaymentFlow.PAY_NOW
            com.ixbevex.coreentity.entity.order.PaymentFlow.PRE_PAYMENT -> PaymentFlow.PRE_PAYMENT
            com.ixbevex.coreentity.entity.order.PaymentFlow.POST_PAYMENT -> PaymentFlow.POST_PAYMENT
        },
        tariffPaymentFlow = when (this.tariffPaymentFlow) {
            com.ixbevex.coreentity.entity.order.PaymentFlow.PAY_NOW -> PaymentFlow.PAY_NOW
            com.ixbevex.coreentity.entity.order.PaymentFlow.PRE_PAYMENT -> PaymentFlow.PRE_PAYMENT
            com.ixbevex.coreentity.entity.order.PaymentFlow.POST_PAYMENT -> PaymentFlow.POST_PAYMENT
        },
        is3DSRequired = is3DSRequired,
    )

/**
 * The safe cast gives a cap only for CartCap, so maxAllowedCashPayment is null for FriendReceiver
 * and UserHasDebt. For example, UserHasDebt becomes a reason of USER_HAS_DEBT with a null cap.
 */
fun com.ixbevex.coreentity.entity.order.CashNotAllowedInfo.toOld() =
    CashNotAllowedInfo(
        reason = when (this) {
            is com.ixbevex.coreentity.entity.order.CashNotAllowedInfo.CartCap -> CashNotAllowedReason.CART_CAP

            is com.ixbevex.coreentity.entity.order.CashNotAllowedInfo.FriendReceiver -> {
                CashNotAllowedReason.FRIEND_RECEIVER
            }

            is com.ixbevex.coreentity.entity.order.CashNotAllowedInfo.UserHasDebt -> CashNotAllowedReason.USER_HAS_DEBT
        },
        maxAllowedCashPayment = (this as? com.ixbevex.coreentity.entity.order.CashNotAllowedInfo.CartCap)?.maxAllowedCashPayment,
    )
