/*
 * Derives a primary method, an optional second method, a wallet flag and a user card id from the
 * payment parts, then packs them into PaymentOptions on request.
 */
package com.ixbevex.coreui.utils

import com.ixbevex.core.utils.extensions.toPaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.payment.PaymentPart

class PaymentMethodHelper(paymentParts: List<PaymentPart>) {
    val paymentMethod = getCurrentPaymentPart(paymentParts)?.toPaymentMethod()
    /**
     * Only a two-part list yields a second method, its first non-wallet part; [Wallet, Card] gives
     * Card here while paymentMethod is the wallet.
     */
    val additionalPaymentMethod =
        paymentParts.takeIf { it.size == 2 }?.find { it !is PaymentPart.Wallet }?.toPaymentMethod()
    val isUseWalletBalance = paymentParts.any { it is PaymentPart.Wallet }
    /**
     * Null unless the chosen method is a user card.
     */
    val creditCardId = ((additionalPaymentMethod ?: paymentMethod) as? PaymentMethod.Card.User)?.id

    fun getPaymentOptions(
        isForceUseWalletBalance: Boolean = false,
    ) = PaymentOptions(
        paymentMethod = (additionalPaymentMethod ?: paymentMethod),
        isUseWalletBalance = isForceUseWalletBalance || isUseWalletBalance,
    )

    // Prefers the wallet part; falls back to the first part when there is no wallet.
    private fun getCurrentPaymentPart(paymentParts: List<PaymentPart>): PaymentPart? {
        return paymentParts.firstOrNull { it is PaymentPart.Wallet } ?: paymentParts.firstOrNull()
    }
}
