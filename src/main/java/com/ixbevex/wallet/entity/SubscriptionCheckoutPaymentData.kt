/*
 * Holds the chosen payment method, which may be absent, and whether the wallet balance is used.
 */
package com.ixbevex.wallet.entity

import com.ixbevex.coreentity.entity.payment.PaymentMethod

data class SubscriptionCheckoutPaymentData(
	val paymentMethod: PaymentMethod?,
	val useWalletPayment: Boolean
)
