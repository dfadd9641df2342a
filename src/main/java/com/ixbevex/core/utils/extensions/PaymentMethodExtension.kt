/*
 * Maps a PaymentMethod to its PaymentKind and extracts the mobile kind, if there is one.
 */
package com.ixbevex.core.utils.extensions

import com.ixbevex.coreentity.entity.order.MobilePaymentKind
import com.ixbevex.coreentity.entity.order.PaymentKind
import com.ixbevex.coreentity.entity.payment.PaymentMethod

fun PaymentMethod.getPaymentKind(): PaymentKind {
    return when (this) {
        is PaymentMethod.Card.Order -> PaymentKind.CREDIT_CARD
        is PaymentMethod.Card.User -> PaymentKind.CREDIT_CARD
        is PaymentMethod.Cash -> PaymentKind.CASH
        is PaymentMethod.Mobile -> PaymentKind.MOBILE_PAYMENT
        is PaymentMethod.Wallet -> throw IllegalStateException("Not applicable value.")
        is PaymentMethod.Tabby -> PaymentKind.TABBY
    }
}

fun PaymentMethod.getMobilePaymentKind(): MobilePaymentKind? {
    // Any method that is not Mobile gives null.
    return (this as? PaymentMethod.Mobile)?.kind
}
