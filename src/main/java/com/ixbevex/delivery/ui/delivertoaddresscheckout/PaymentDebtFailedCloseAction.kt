/*
 * As an object with no state, one shared instance can be passed wherever a () -> Unit close
 * handler is expected; each call sends a single analytics event with TAPPED_CROSS.
 */
package com.ixbevex.delivery.ui.delivertoaddresscheckout

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.NotificationCloseSource
import com.ixbevex.analytics.events.trackNotificationThatPaymentWithDebtFailedClosedEvent

// Tracks closing the payment-with-debt-failed notification via the cross
internal object PaymentDebtFailedCloseAction : () -> Unit {

    override fun invoke() {
        Analytics.trackNotificationThatPaymentWithDebtFailedClosedEvent(
            NotificationCloseSource.TAPPED_CROSS,
        )
    }
}
