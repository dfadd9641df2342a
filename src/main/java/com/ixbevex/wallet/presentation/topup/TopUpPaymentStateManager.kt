/*
 * Builds a top-up payment state manager by handing PaymentStateManagerImpl three top-up-specific
 * pieces: a polling function, a test for final states and a notification converter. Polling asks
 * PaymentInteractor for the status of one request id and turns the response into a
 * TopUpPaymentState. Task notifications carrying top-up results are turned into the same state,
 * keyed by request id.
 */
package com.ixbevex.wallet.presentation.topup

import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentStatus
import com.ixbevex.wallet.entity.TopUpPaymentState
import com.ixbevex.wallet.presentation.utils.PaymentState
import com.ixbevex.wallet.presentation.utils.PaymentStateManagerImpl

import io.reactivex.Observable

/**
 * Both Successful and Failed states count as final here, since only IN_PROGRESS is excluded.
 */
internal val isTerminalTopUpStatePredicate: (TopUpPaymentState) -> Boolean = {
    it.status != TopUpPaymentStatus.IN_PROGRESS
}

/**
 * The polling lambda captures paymentInteractor, so the manager only ever supplies the request id.
 */
internal fun topUpPaymentStateManager(
    notificationManager: NotificationManager,
    schedulerProvider: SchedulerProvider,
    paymentInteractor: PaymentInteractor
): PaymentStateManagerImpl<TopUpPaymentState> =
    PaymentStateManagerImpl(
        notificationManager,
        schedulerProvider,
        { createPollingRequest(it, paymentInteractor) },
        isTerminalTopUpStatePredicate,
        notificationToPaymentStateBundleConverter
    )

// Emits nothing while the top-up is still in progress, otherwise the terminal state
internal fun createPollingRequest(
    paymentRequestId: String,
    paymentInteractor: PaymentInteractor
): Observable<TopUpPaymentState> =
    paymentInteractor
        .getTopUpStatus(paymentRequestId)
        .flatMapObservable { paymentRequestInfo ->
            when (paymentRequestInfo.paymentStatus) {
                TopUpPaymentStatus.IN_PROGRESS -> Observable.empty()
                // The old balance, new balance and their difference are copied from
                // walletBalanceChange into the Successful state.
                TopUpPaymentStatus.SUCCESSFUL ->
                    Observable.just(paymentRequestInfo.walletBalanceChange!!.run {
                        TopUpPaymentState.Successful(
                            oldBalance,
                            newBalance,
                            balanceDifference
                        )
                    })
                // The info's failedReason is passed into the Failed state unchanged.
                TopUpPaymentStatus.FAILED ->
                    Observable.just(TopUpPaymentState.Failed(paymentRequestInfo.failedReason))
            }
        }

/**
 * Notifications that are not a Task, or that have no user task data, fall into the else branch and
 * give null, as does data of any other type. Otherwise the request id is paired with the matching
 * state and then unpacked into PaymentState(id, state).
 */
internal val notificationToPaymentStateBundleConverter: (Notification) -> PaymentState<TopUpPaymentState>? =
    { (it as? Notification.Task)?.userTask?.data.let { userTaskData ->

        when (userTaskData) {
            is UserTaskData.TopUpPaymentSuccess ->
                userTaskData.topUpRequestId to TopUpPaymentState.Successful(
                    userTaskData.oldWalletBalance,
                    userTaskData.newWalletBalance,
                    userTaskData.walletBalanceDifference
                )
            is UserTaskData.TopUpPaymentFailed ->
                userTaskData.topUpRequestId to TopUpPaymentState.Failed(userTaskData.failedReason)
            else -> null
        }

    }?.let { (topUpPaymentTaskId, topUpPaymentState) ->
        PaymentState(
            topUpPaymentTaskId,
            topUpPaymentState
        )
    } }
