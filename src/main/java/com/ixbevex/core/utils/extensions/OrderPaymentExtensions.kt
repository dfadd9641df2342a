package com.ixbevex.core.utils.extensions

import com.ixbevex.coreentity.entity.order.OrderCreditCard
import com.ixbevex.coreentity.entity.order.OrderPayment
import com.ixbevex.coreentity.entity.order.PaymentKind
import com.ixbevex.coreentity.entity.payment.PaymentMethod

fun OrderPayment.toPaymentMethod(): PaymentMethod {
    return when (this.paymentKind) {
        // Card fields are copied one by one, each null when card is null, so a credit card order
        // without card data still maps.
        PaymentKind.CREDIT_CARD -> PaymentMethod.Card.Order(
            orderCreditCard = OrderCreditCard(
                brand = this.card?.brand,
                id = this.card?.id,
                last4 = this.card?.last4,
                expMonth = this.card?.expMonth,
                expYear = this.card?.expYear,
                name = this.card?.name
            )
        )

        PaymentKind.CASH -> PaymentMethod.Cash
        // Mobile payments require mobilePaymentKind; a null here throws NullPointerException.
        PaymentKind.MOBILE_PAYMENT -> PaymentMethod.Mobile(this.mobilePaymentKind!!)
        PaymentKind.TABBY -> PaymentMethod.Tabby
        else -> throw IllegalStateException("Unexpected type: ${this.paymentKind}")
    }
}
