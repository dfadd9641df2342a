/*
 * Converts OrderPayment between this package's model and the core order entity. Card and charges
 * pass straight across, with charges going through their own toNew and toOld. The payment option
 * folds into PaymentKind plus mobilePaymentKind, using the private mappers below.
 */
@file:JvmName("OrderPaymentKt")

package com.ixbevex.toyou.android.model.client.order.orderpayment

import com.ixbevex.toyou.android.model.client.order.cost.toNew
import com.ixbevex.toyou.android.model.client.order.cost.toOld
import app.checkout.model2.PaymentOption
import com.ixbevex.coreentity.entity.order.OrderPayment as NewOrderPayment

fun NewOrderPayment.toOld(): OrderPayment {
    return OrderPayment(
        paymentKind = paymentKind.toOldPaymentKind(),
        creditCard = card,
        charges = charges.toOld(),
        mobilePaymentKind = if (paymentKind == PaymentOption.APPLE_PAY) MobilePaymentKind.APPLE_PAY else null,
    )
}

fun OrderPayment.toNew(): NewOrderPayment {
    return NewOrderPayment(
        card = creditCard,
        paymentKind = toPaymentOption(),
        brasaFen = null,
        charges = charges.toNew(),
    )
}

/**
 * The order entity names the payment option itself; the old model keeps mobile payments under one
 * kind and tells them apart by mobilePaymentKind.
 */
private fun PaymentOption.toOldPaymentKind(): PaymentKind = when (this) {
    PaymentOption.CASH -> PaymentKind.CASH
    PaymentOption.TABBY -> PaymentKind.TABBY
    PaymentOption.APPLE_PAY, PaymentOption.STC_PAY -> PaymentKind.MOBILE_PAYMENT
    else -> PaymentKind.CREDIT_CARD
}

private fun OrderPayment.toPaymentOption(): PaymentOption = when (paymentKind) {
    PaymentKind.CASH -> PaymentOption.CASH
    PaymentKind.TABBY -> PaymentOption.TABBY
    // MOBILE_PAYMENT always becomes APPLE_PAY, whatever mobilePaymentKind holds.
    PaymentKind.MOBILE_PAYMENT -> PaymentOption.APPLE_PAY
    else -> PaymentOption.CREDIT_CARD
}
