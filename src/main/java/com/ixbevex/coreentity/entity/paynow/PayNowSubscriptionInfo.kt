/*
 * Derives the effective payment method and wallet use, letting an explicit selection override the
 * displayed defaults.
 */
package com.ixbevex.coreentity.entity.paynow

import com.ixbevex.coreentity.entity.payment.PaymentMethod
import java.math.BigDecimal

data class PayNowSubscriptionInfo(
    val subscriptionId: String,
    val amountToPay: BigDecimal,
    val displayedPaymentMethod: PaymentMethod?,
    val isUseWallet: Boolean,
    val selectedPayment: PayNowSubscriptionSelectedPayment,
    val walletBalance: BigDecimal,
    val taskId: String,
) {
    /**
     * Set once at construction; a Data selection wins even when its method is null.
     */
    val actualPaymentMethod: PaymentMethod? =
        if (selectedPayment is PayNowSubscriptionSelectedPayment.Data)
            selectedPayment.paymentMethod
        else
            displayedPaymentMethod

    val isActualUseWallet: Boolean =
        if (selectedPayment is PayNowSubscriptionSelectedPayment.Data)
            selectedPayment.isUseWallet
        else
            isUseWallet || walletBalance <= BigDecimal.ZERO
}
