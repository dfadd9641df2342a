/*
 * Singleton close handler with no state, usable anywhere a () -> Unit is taken; every invocation
 * logs one analytics event, always with TAPPED_CROSS as the close source.
 */
package com.ixbevex.delivery.ui.delivertoaddresscheckout

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.NotificationCloseSource
import com.ixbevex.analytics.events.trackNotificationPreviousPaymentInProgressClosedEvent

// Tracks closing the previous-payment-in-progress notification via the cross
internal object PaymentDebtInProgressCloseAction : () -> Unit {

    override fun invoke() {
        Analytics.trackNotificationPreviousPaymentInProgressClosedEvent(
            NotificationCloseSource.TAPPED_CROSS,
        )
    }
}
