/*
 * Tracks the payment state of a subscription purchase or upgrade by giving a shared base
 * payment-state manager its subscription-specific parts. These are a polling request that maps
 * status responses into states, a predicate that treats anything but Progress as final, and a
 * converter that turns subscription task notifications into request-id and state pairs. The caller
 * must store the subscription ids first. After that, whenever a Succeeded state is added, for
 * example by the notification filter below, the manager reports the purchase to the pay-now
 * service with those stored ids.
 */
package com.ixbevex.wallet.presentation.subscriptions.progress

import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.notification.filter.NotificationFilter
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.wallet.entity.SubscriptionPaymentState
import com.ixbevex.wallet.presentation.utils.BasePaymentStateManagerImpl
import com.ixbevex.wallet.presentation.utils.NotificationFilterRecord
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentStatus
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentStatusInfo
import com.ixbevex.wallet.presentation.utils.PaymentState
import io.reactivex.Observable

class SubscriptionPaymentStatusManager(
    notificationManager: NotificationManager,
    schedulerProvider: SchedulerProvider,
    paymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor,
    private val payNowService: PayNowService
) : BasePaymentStateManagerImpl<SubscriptionPaymentState>(
    notificationManager = notificationManager,
    schedulerProvider = schedulerProvider,
    pollingRequestProvider = { createPollingRequest(it, paymentStatusInteractor) },
    isTerminalStatePredicate = isTerminalSubscriptionPaymentStatusPredicate,
    notificationToPaymentStateBundleConverter = notificationToSubscriptionPaymentStatusBundleConverter
) {

    // Compared with the request id of each converted notification and passed to the purchase
    // callback. It stays null until setSubscriptionIds runs; while it is null, no notification is
    // recorded and no purchase is reported.
    private var subscriptionId: String? = null

    // May be null and is passed as is to onSubscriptionPurchased.
    private var upgradeFromSubscriptionId: String? = null

    // Must run before a success arrives, otherwise addState finds a null subscriptionId and skips
    // the purchase callback.
    fun setSubscriptionIds(upgradeFromSubscriptionId: String? ,subscriptionId: String) {
        this.upgradeFromSubscriptionId = upgradeFromSubscriptionId
        this.subscriptionId = subscriptionId
    }

    // The base bookkeeping runs first. The callback then uses the stored subscriptionId, not the
    // id held inside the Succeeded state.
    override fun addState(paymentRequestId: String, paymentState: SubscriptionPaymentState) {
        super.addState(paymentRequestId, paymentState)

        // Progress and Failed states only go through the base class.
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
                // Example: with subscriptionId set to "B", an upgrade-success task whose new id is
                // "B" converts to ("B", Succeeded), so the comparison gives false and the state is
                // recorded.
                val (requestId, colorfulState) = it
                (requestId != subscriptionId).also { isRequestIdInProgress ->
                    if (!isRequestIdInProgress) {
                        // The state is stored under this record's paymentRequestId rather than the
                        // id from the notification. A Succeeded state recorded here also reaches
                        // the purchase callback through the override above.
                        addState(paymentRequestId, colorfulState)
                    }
                }
            } ?: true
            // Notifications that the converter cannot map give null and end up as true here, as do
            // notifications for other ids.
            result
        }
    }
}

/**
 * The lambda in the constructor calls this with the request id. Each status response becomes one
 * state, and the result is then turned into an Observable for the base class.
 */
fun createPollingRequest(
    paymentRequestId: String,
    paymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
): Observable<SubscriptionPaymentState> =
    paymentStatusInteractor.getSubscriptionPaymentStatus(paymentRequestId)
        .map { it.toSubscriptionPaymentState() }
        .toObservable()

/**
 * This when has no else branch, so it compiles only while every status value is covered; a new
 * status value needs its own branch here.
 */
private fun SubscriptionPaymentStatusInfo.toSubscriptionPaymentState(): SubscriptionPaymentState =
    when (paymentStatus) {
        SubscriptionPaymentStatus.IN_PROGRESS -> SubscriptionPaymentState.Progress
        // The failure reason from the response is carried into Failed unchanged.
        SubscriptionPaymentStatus.FAILED -> SubscriptionPaymentState.Failed(failedReason)
        SubscriptionPaymentStatus.SUCCESSFUL -> SubscriptionPaymentState.Succeeded(
            subscriptionId = subscriptionId,
            operationType = operationType
        )
    }

/**
 * Only a state equal to Progress is non-terminal, so both Failed and Succeeded count as final.
 */
val isTerminalSubscriptionPaymentStatusPredicate: (SubscriptionPaymentState) -> Boolean =
    { paymentState -> paymentState != SubscriptionPaymentState.Progress }

/**
 * The getter builds a new lambda on each read. Only Task notifications whose user task data is one
 * of the three subscription kinds give a pair; anything else, including a non-task notification,
 * gives null. Success and failure key on subscriptionId with SUBSCRIBE, while an upgrade keys on
 * newSubscriptionId with UPGRADE, so the pair's id always equals the subscription id inside the
 * state.
 */
val notificationToSubscriptionPaymentStatusBundleConverter: (Notification) -> PaymentState<SubscriptionPaymentState>?
    get() = { notification ->
        val task = notification as? Notification.Task
        val userTaskData = task?.userTask?.data

        when (userTaskData) {
            is UserTaskData.SubscriptionPaymentFailed ->
                PaymentState(
                    paymentRequestId = userTaskData.subscriptionId,
                    paymentState = SubscriptionPaymentState.Failed(userTaskData.failedReason)
                )
            is UserTaskData.SubscriptionPaymentSuccess ->
                PaymentState(
                    paymentRequestId = userTaskData.subscriptionId,
                    paymentState = SubscriptionPaymentState.Succeeded(
                        subscriptionId = userTaskData.subscriptionId,
                        operationType = SubscriptionCheckoutType.SUBSCRIBE
                    )
                )
            is UserTaskData.SubscriptionUpgradeSuccess ->
                PaymentState(
                    paymentRequestId = userTaskData.newSubscriptionId,
                    paymentState = SubscriptionPaymentState.Succeeded(
                        subscriptionId = userTaskData.newSubscriptionId,
                        operationType = SubscriptionCheckoutType.UPGRADE
                    )
                )
            else -> null
        }
    }
