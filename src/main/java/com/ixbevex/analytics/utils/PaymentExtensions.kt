/*
 * Turns a payment kind, or a list of payment parts, into fixed English labels, with a fallback
 * label for missing or unhandled kinds.
 */
package com.ixbevex.analytics.utils

import com.ixbevex.coreentity.entity.order.MobilePaymentKind
import com.ixbevex.coreentity.entity.order.PaymentKind
import com.ixbevex.coreentity.entity.payment.PaymentPart

private const val CARD = "Card"
private const val DELETED_CARD = "Deleted card"
private const val CASH = "Cash"
private const val TABBY = "Tabby"
private const val APPLE_PAY = "Apple Pay"
private const val NOT_SELECTED = "Not selected"
private const val UNKNOWN = "Unknown"

fun PaymentKind?.convertToString(
    mobilePaymentKind: MobilePaymentKind? = null,
    notSelectedPaymentTitle: String = NOT_SELECTED,
    isCardDeleted: Boolean? = null
): String = when (this) {
    null -> notSelectedPaymentTitle
    // Deleted card is reported only when isCardDeleted is explicitly true; null and false both
    // give Card.
    PaymentKind.CREDIT_CARD -> if (isCardDeleted == true) DELETED_CARD else CARD
    PaymentKind.CASH -> CASH
    PaymentKind.TABBY -> TABBY
    // Only Apple Pay gets its own label; a null or any other mobile kind gives Unknown.
    PaymentKind.MOBILE_PAYMENT -> {
        when (mobilePaymentKind) {
            MobilePaymentKind.APPLE_PAY -> APPLE_PAY
            else -> UNKNOWN
        }
    }
    else -> notSelectedPaymentTitle
}


/**
 * Labels follow a fixed priority, not list order: a list with both Cash and Card parts gives Card,
 * and an empty list gives Not selected.
 */
fun List<PaymentPart>.convertToString(): String = when {
    this.any { it is PaymentPart.Card } -> CARD
    this.any { it is PaymentPart.Cash } -> CASH
    this.any { it is PaymentPart.Tabby } -> TABBY
    else -> NOT_SELECTED
}
