package com.ixbevex.wallet.presentation.subscriptions.progress

import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.notification.filter.NotificationFilter
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.wallet.entity.SubscriptionPaymentState
import com.ixbevex.wallet.presentation.utils.BasePaymentStateManagerImpl
import com.ixbevex.wallet.presentation.utils.NotificationFilterRecord

/**
 * Tracks the subscription payment state through polling and notifications, and reports a
 * successful purchase to PayNowService.
 */
class SubscriptionPaymentStatusManager(
    notificationManager: NotificationManager,
    schedulerProvider: SchedulerProvider,
    paymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor,
    private val payNowService: PayNowService
) : BasePaymentStateManagerImpl<SubscriptionPaymentState>(
    notificationManager = notificationManager,
    schedulerProvider = schedulerProvider,
    createPollingRequest = { createPollingRequest(it, paymentStatusInteractor) },
    isTerminalState = isTerminalSubscriptionPaymentStatusPredicate(),
    notificationToSubscriptionPaymentStatusBundleConverter
) {

    // Stays null until setSubscriptionIds is called; while it is null, no purchase is reported and
    // no notification matches in the filter comparison.
    private var subscriptionId: String? = null

    private var upgradeFromSubscriptionId: String? = null

    // Call this before states arrive; ids set later are not applied to states that were already
    // recorded.
    fun setSubscriptionIds(upgradeFromSubscriptionId: String? ,subscriptionId: String) {
        this.upgradeFromSubscriptionId = upgradeFromSubscriptionId
        this.subscriptionId = subscriptionId
    }

    // Each Succeeded state triggers onSubscriptionPurchased, so duplicate Succeeded states report
    // the purchase again.
    override fun addState(paymentRequestId: String, paymentState: SubscriptionPaymentState) {
        super.addState(paymentRequestId, paymentState)

        if (paymentState is SubscriptionPaymentState.Succeeded) {
            subscriptionId?.let {
                payNowService.onSubscriptionPurchased(upgradeFromSubscriptionId,it)
            }
        }
    }

    override fun createNotificationFilterRecord(
        paymentRequestId: String,
        notificationManager: NotificationManager
    ): NotificationFilterRecord = NotificationFilterRecordImpl(
        paymentRequestId = paymentRequestId,
        notificationManager = notificationManager
    )

    // inner class so the filter reads the current subscriptionId of the manager.
    private inner class NotificationFilterRecordImpl(
        paymentRequestId: String,
        notificationManager: NotificationManager
    ) : NotificationFilterRecord(
        paymentRequestId,
        notificationManager
    ) {

        // Notifications for the current subscription are consumed and recorded as a state; all others pass through
        override val notificationFilter = NotificationFilter { notification ->
            val result = notificationToPaymentStateBundleConverter(notification)?.let {
                // The converted requestId is compared with subscriptionId, not with
                // paymentRequestId; the matching state is stored under paymentRequestId.
                val (requestId, colorfulState) = it
                (requestId != subscriptionId).also { isRequestIdInProgress ->
                    if (!isRequestIdInProgress) {
                        // Goes through the overridden addState, so a Succeeded notification also
                        // reports the purchase.
                        addState(paymentRequestId, colorfulState)
                    }
                }
            } ?: true
            // true means pass through: notifications that cannot be converted, or that belong to
            // another subscription, are not consumed.
            result
        }
    }
}
