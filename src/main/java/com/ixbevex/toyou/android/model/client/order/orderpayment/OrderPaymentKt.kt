@file:JvmName("OrderPaymentKt")

package com.ixbevex.toyou.android.model.client.order.orderpayment

import com.ixbevex.toyou.android.model.client.order.cost.toNew
import com.ixbevex.toyou.android.model.client.order.cost.toOld
import com.ixbevex.coreentity.entity.order.OrderPayment as NewOrderPayment

/**
 * A null mobilePaymentKind stays null; charges and paymentKind are always converted.
 */
fun NewOrderPayment.toOld(): OrderPayment {
    return OrderPayment(
        paymentKind = PaymentKind.toOld(paymentKind),
        creditCard = card,
        charges = charges.toOld(),
        mobilePaymentKind = mobilePaymentKind?.toOld(),
    )
}

/**
 * Inverse of toOld; the same credit card reference is passed through without conversion.
 */
fun OrderPayment.toNew(): NewOrderPayment {
    return NewOrderPayment(
        card = creditCard,
        paymentKind = PaymentKind.toNew(paymentKind),
        charges = charges.toNew(),
        mobilePaymentKind = mobilePaymentKind?.toNew(),
    )
}
