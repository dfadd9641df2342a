/*
 * Pairs a chosen payment method with a flag for also using the client's balance.
 */
package com.ixbevex.toyou.android.ui.screens.more.choosepayment

data class PaymentData(
    val paymentMethod: PaymentMethod,
    val useClientBalance: Boolean,
)
