/*
 * Pairs a chosen payment method, which may be null, with whether the wallet balance should be
 * used.
 */
package com.ixbevex.courier.entity.payment

import com.ixbevex.coreentity.entity.payment.PaymentMethod

data class PaymentChange(val paymentMethod: PaymentMethod?, val useWalletBalance: Boolean)
