package com.ixbevex.wallet.presentation.subscriptions.progress

import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentStatus
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentStatusInfo
import com.ixbevex.wallet.entity.SubscriptionPaymentState
import com.ixbevex.wallet.presentation.utils.PaymentState
import io.reactivex.Observable

/**
 * Emits a single status and completes; callers repeat it and stop once
 * isTerminalSubscriptionPaymentStatusPredicate accepts a state.
 */
fun createPollingRequest(
    paymentRequestId: String,
    paymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
): Observable<SubscriptionPaymentState> =
    paymentStatusInteractor.getSubscriptionPaymentStatus(paymentRequestId)
        .map { it.toSubscriptionPaymentState() }
        .toObservable()

private fun SubscriptionPaymentStatusInfo.toSubscriptionPaymentState(): SubscriptionPaymentState =
    when (paymentStatus) {
        // The when has no else branch, so a new SubscriptionPaymentStatus value fails compilation
        // here until it is mapped.
        SubscriptionPaymentStatus.IN_PROGRESS -> SubscriptionPaymentState.Progress
        SubscriptionPaymentStatus.FAILED -> SubscriptionPaymentState.Failed(failedReason)
        SubscriptionPaymentStatus.SUCCESSFUL -> SubscriptionPaymentState.Succeeded(
            subscriptionId = subscriptionId,
            operationType = paymentInfo.operationType
        )
    }

/**
 * Failed and Succeeded both end polling; only Progress keeps it going, so any new state counts as
 * terminal by default.
 */
val isTerminalSubscriptionPaymentStatusPredicate: (SubscriptionPaymentState) -> Boolean =
    { paymentState -> paymentState != SubscriptionPaymentState.Progress }

/**
 * Returns null for anything other than a task carrying one of the three subscription results, so
 * unrelated notifications are ignored.
 */
val notificationToSubscriptionPaymentStatusBundleConverter: (Notification) -> PaymentState<SubscriptionPaymentState>?
    get() = { notification ->
        val task = notification as? Notification.Task
        val userTaskData = task?.userTask?.data

        when (userTaskData) {
            is UserTaskData.SubscriptionPaymentFailed ->
                PaymentState(
                    paymentId = userTaskData.subscriptionId,
                    state = SubscriptionPaymentState.Failed(userTaskData.failedReason)
                )
            is UserTaskData.SubscriptionPaymentSuccess ->
                PaymentState(
                    paymentId = userTaskData.subscriptionId,
                    state = SubscriptionPaymentState.Succeeded(
                        subscriptionId = userTaskData.subscriptionId,
                        operationType = SubscriptionCheckoutType.SUBSCRIBE
                    )
                )
            is UserTaskData.SubscriptionUpgradeSuccess ->
                PaymentState(
                    paymentId = userTaskData.newSubscriptionId,
                    state = SubscriptionPaymentState.Succeeded(
                        subscriptionId = userTaskData.newSubscriptionId,
                        operationType = SubscriptionCheckoutType.UPGRADE
                    )
                )
            else -> null
        }
    }
