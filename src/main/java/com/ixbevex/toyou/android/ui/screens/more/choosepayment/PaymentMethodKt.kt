/*
 * Converts in both directions between the core payment entity and this screen's PaymentMethod.
 * toOld needs a ResourceManager because the factories build the captions. toNew ignores the
 * caption and rebuilds the entity from the payment kind alone.
 */
@file:JvmName("PaymentMethodKt")

package com.ixbevex.toyou.android.ui.screens.more.choosepayment

import com.ixbevex.coreentity.entity.order.MobilePaymentKind
import com.ixbevex.coreentity.entity.payment.PaymentMethod as NewPaymentMethod
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.toyou.android.model.client.order.orderpayment.PaymentKind

// Maps the core entity payment method to the UI payment method.
fun NewPaymentMethod.toOld(resourceManager: ResourceManager) = when (this) {
    is NewPaymentMethod.Cash -> PaymentMethod.createCashPayment(resourceManager)
    is NewPaymentMethod.Card -> PaymentMethod.createCardPayment(resourceManager, this)
    is NewPaymentMethod.Wallet -> PaymentMethod.createWalletPayment(resourceManager)
    is NewPaymentMethod.Mobile -> PaymentMethod.createMobilePayment(resourceManager)
    NewPaymentMethod.Tabby -> TODO("Looks like we shouldn't be here")
}

// Maps the UI payment method back to the core entity payment method.
fun PaymentMethod.toNew(): NewPaymentMethod = when (paymentKind) {
    PaymentKind.CASH -> NewPaymentMethod.Cash
    PaymentKind.CREDIT_CARD -> {
        // The stored Card entity is returned as it is. The `!!` depends on creditCard being set
        // for CREDIT_CARD, and only createCardPayment creates that kind.
        creditCard!!
    }

    PaymentKind.WALLET -> NewPaymentMethod.Wallet
    // Mobile always maps back to APPLE_PAY, whatever kind the original entity carried.
    PaymentKind.MOBILE_PAYMENT -> NewPaymentMethod.Mobile(
        MobilePaymentKind.APPLE_PAY,
    )

    PaymentKind.TABBY -> NewPaymentMethod.Tabby
}
