/*
 * Either nothing chosen, or a chosen wallet flag and optional method; PayNowSubscriptionInfo
 * prefers Data over its defaults.
 */
package com.ixbevex.coreentity.entity.paynow

import com.ixbevex.coreentity.entity.payment.PaymentMethod

sealed interface PayNowSubscriptionSelectedPayment {
    object None : PayNowSubscriptionSelectedPayment

    data class Data(
        val isUseWallet: Boolean,
        val paymentMethod: PaymentMethod?,
    ) : PayNowSubscriptionSelectedPayment
}
