/*
 * Holds the chosen payment method, which may be null, together with a flag for using the wallet.
 */
package com.ixbevex.paymentfailed.entity

import com.ixbevex.coreentity.entity.payment.PaymentMethod

data class SelectedPaymentMethod(
    val paymentMethod: PaymentMethod?,
    val isUseWallet: Boolean
)
