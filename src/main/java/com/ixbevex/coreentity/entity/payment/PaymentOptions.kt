/*
 * Pairs a chosen payment method with whether the wallet balance is applied.
 */
package com.ixbevex.coreentity.entity.payment

data class PaymentOptions(
    val paymentMethod: PaymentMethod?,
    val isUseWalletBalance: Boolean
){
    companion object {
        val DEFAULT = PaymentOptions(paymentMethod = null, isUseWalletBalance = true)
    }
}
