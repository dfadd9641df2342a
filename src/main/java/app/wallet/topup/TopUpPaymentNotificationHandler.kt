/*
 * Tracks the status of a wallet top-up payment from two sources: polling the top-up request
 * through the wallet service, and incoming user-task notifications. Polling fetches the request
 * once and maps it to zero or one PaymentStatus. Notifications are turned into a PaymentState
 * keyed by the top-up request id. A payment-required notification reuses the balances of the state
 * already stored for that id. isFinalState marks successful and failed payments as terminal.
 */
package app.wallet.topup

import app.callbacks4.ProviderSet
import app.offline.OfflineSyncSession
import app.push4.AppNotification
import app.wallet.PaymentStatus2
import app.wallet.service.WalletTopUpService
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentRequestInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.math.BigDecimal
import kotlinx.coroutines.rx2.rxSingle
import paymentstatus.PaymentStatus
import payment.PaymentState
import payment.PaymentStatusTracker

class TopUpPaymentNotificationHandler(
    notificationManager: OfflineSyncSession,
    schedulerProvider: ProviderSet,
    private val paymentInteractor: WalletTopUpService
) : PaymentStatusTracker<PaymentStatus>(notificationManager, schedulerProvider) {

    /**
     * Runs the suspend verifyCode call as a Single on the io scheduler and delivers on the ui
     * scheduler. flatMapObservable then turns the one result into an observable of zero or one
     * status. A failure in verifyCode reaches subscribers as an error of this observable.
     */
    override fun requestStatus(paymentRequestId: String): Observable<PaymentStatus> {
        return rxSingle {
            paymentInteractor.verifyCode(paymentRequestId)
        }.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .flatMapObservable(PaymentStatusMapper(paymentRequestId))
    }

    /**
     * Returns null when the notification is not a user-task notification, has no task data, or
     * carries data unrelated to top-ups.
     */
    override fun toPaymentState(notification: AppNotification): PaymentState? {
        val userTask = (notification as? AppNotification.UserTaskNotification)?.userTask

        val (paymentId, status) = when (val userTaskData = userTask?.data) {
            is UserTaskData.TopUpPaymentRequired -> {
                // Payment-required notifications carry no balances, so the balances are taken from
                // the last stored state for the same request. For example, a stored InProgress
                // with newBalance 150 and difference 50 yields PaymentRequired with 150 and 50.
                val oldStatus = getState(userTaskData.topUpRequestId)

                val newBalance: BigDecimal?
                val balanceDifference: BigDecimal?

                when (oldStatus) {
                    is PaymentStatus.InProgress -> {
                        newBalance = oldStatus.newBalance
                        balanceDifference = oldStatus.balanceDifference
                    }

                    is PaymentStatus.PaymentRequired -> {
                        newBalance = oldStatus.newBalance
                        balanceDifference = oldStatus.balanceDifference
                    }

                    is PaymentStatus.Failed, is PaymentStatus.Successful, null -> {
                        newBalance = null
                        balanceDifference = null
                    }
                }

                Pair(
                    userTaskData.topUpRequestId,
                    PaymentStatus.PaymentRequired(
                        userTaskData.topUpRequestId, userTask?.id, newBalance,
                        balanceDifference
                    )
                )
            }

            is UserTaskData.TopUpPaymentSuccess -> Pair(
                userTaskData.topUpRequestId,
                PaymentStatus.Successful(
                    userTaskData.oldWalletBalance, userTaskData.newWalletBalance,
                    userTaskData.walletBalanceDifference
                )
            )

            is UserTaskData.TopUpPaymentFailed -> Pair(
                userTaskData.topUpRequestId,
                PaymentStatus.Failed(
                    userTaskData.failedReason
                )
            )

            else -> null
        } ?: return null

        return PaymentState(paymentId, status)
    }

    /**
     * The when is exhaustive over PaymentStatus2 without an else branch, so adding an enum value
     * forces a decision here.
     */
    override fun isFinalState(state: PaymentStatus): Boolean =
        when (state.status) {
            PaymentStatus2.IN_PROGRESS, PaymentStatus2.PAYMENT_REQUIRED -> false
            PaymentStatus2.SUCCESSFUL, PaymentStatus2.FAILED -> true
        }

    /**
     * Turns a polled top-up request into the status it reports; an in-progress
     * request without a balance change emits nothing.
     */
    private class PaymentStatusMapper(private val paymentRequestId: String) :
        Function<TopUpPaymentRequestInfo, ObservableSource<PaymentStatus>> {

        override fun apply(paymentRequestInfo: TopUpPaymentRequestInfo): ObservableSource<PaymentStatus> {
            return when (paymentRequestInfo.paymentStatus) {
                // If an in-progress request has no balance change, the stream completes without
                // emitting, so no intermediate status is reported.
                PaymentStatus2.IN_PROGRESS -> paymentRequestInfo.walletBalanceChange?.let {
                    Observable.just<PaymentStatus>(
                        PaymentStatus.InProgress(
                            it.newBalance,
                            it.balanceDifference
                        )
                    )
                } ?: Observable.empty()

                // A successful request is expected to carry a balance change. If it is null, !!
                // throws inside apply, and flatMapObservable turns that into an error of the
                // stream.
                PaymentStatus2.SUCCESSFUL -> paymentRequestInfo.walletBalanceChange!!.let {
                    Observable.just<PaymentStatus>(
                        PaymentStatus.Successful(
                            it.oldBalance,
                            it.newBalance,
                            it.balanceDifference
                        )
                    )
                }

                // The explicit type of just is inferred from the when result here, so no type
                // argument is needed, unlike the branches that use let.
                PaymentStatus2.FAILED -> Observable.just(PaymentStatus.Failed(paymentRequestInfo.failedReason))

                // The user task id is unknown when polling, so it is null here, unlike the
                // notification path; the balances are null when there is no balance change.
                PaymentStatus2.PAYMENT_REQUIRED -> Observable.just(
                    PaymentStatus.PaymentRequired(
                        paymentRequestId,
                        null,
                        paymentRequestInfo.walletBalanceChange?.newBalance,
                        paymentRequestInfo.walletBalanceChange?.balanceDifference
                    )
                )
            }
        }
    }
}
