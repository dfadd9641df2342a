/*
 * Extends the base payment state manager with a notification filter per payment request. Each
 * filter converts incoming notifications with the outer converter and stores matching states
 * through the outer addState.
 */
package com.ixbevex.wallet.presentation.utils

import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.notification.filter.NotificationFilter
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreentity.entity.notification.Notification
import io.reactivex.Observable

/**
 * Default implementation of [PaymentStateManager]
 */
class PaymentStateManagerImpl<S : Any>(
    notificationManager: NotificationManager,
    schedulerProvider: SchedulerProvider,
    pollingRequestProvider: (String) -> Observable<S>,
    isTerminalStatePredicate: (S) -> Boolean,
    notificationToPaymentStateBundleConverter: (Notification) -> PaymentState<S>?
) : BasePaymentStateManagerImpl<S>(
    notificationManager,
    schedulerProvider,
    pollingRequestProvider,
    isTerminalStatePredicate,
    notificationToPaymentStateBundleConverter
) {
    /**
     * Each call builds a new record bound to this request id and to this manager's converter and
     * addState.
     */
    override fun createNotificationFilterRecord(
        paymentRequestId: String,
        notificationManager: NotificationManager
    ): NotificationFilterRecord =
        NotificationFilterRecordImpl(
            paymentRequestId,
            notificationManager
        )

    /**
     * Inner, so the filter can reach the outer converter and addState.
     */
    private inner class NotificationFilterRecordImpl(
        paymentRequestId: String,
        notificationManager: NotificationManager
    ) : NotificationFilterRecord(
        paymentRequestId,
        notificationManager
    ) {

        // Consumes notifications for this payment request and passes all others through
        override val notificationFilter: NotificationFilter = NotificationFilter { notification: Notification ->
            val paymentStateBundle = notificationToPaymentStateBundleConverter( notification ) ?: return@NotificationFilter true

            // Destructures PaymentState in declaration order, id then state. The underscore keeps
            // it apart from the record's own paymentRequestId.
            val ( _paymentRequestId, state ) = paymentStateBundle

            // A record for "A" given a notification for "B" stores nothing.
            if ( _paymentRequestId == paymentRequestId )
                addState( _paymentRequestId, state )

            // For that same case it returns true, while a notification for "A" returns false.
            return@NotificationFilter _paymentRequestId != paymentRequestId
        }
    }
}
