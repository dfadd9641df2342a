/*
 * Drives the wallet top-up flow: it shows main content or guest mode based on the session, and
 * turns each state of one watched top-up request into a status screen. startListeningToStatus
 * stores the request id, asks PaymentStateManager to intercept notifications for it and subscribes
 * to its states. stopListeningToStatus, which onDestroy also runs, undoes those steps.
 */
package com.ixbevex.wallet.presentation

import io.reactivex.disposables.Disposable
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.wallet.entity.TopUpPaymentState
import com.ixbevex.wallet.presentation.utils.GuestModePresenterDelegate
import com.ixbevex.wallet.presentation.utils.PaymentStateManager
import com.ixbevex.wallet.ui.topup.paymentStatus.TopUpPaymentStatusFeature
import moxy.InjectViewState
import com.ixbevex.wallet.presentation.WalletTopUpFlowView

@InjectViewState
class WalletTopUpFlowPresenter(
    private val paymentStateManager: PaymentStateManager<TopUpPaymentState>,
    private val guestModePresenterDelegate: GuestModePresenterDelegate,
) : RxMvpPresenter<WalletTopUpFlowView>() {

    /**
     * Id of the request being watched, kept so stopListeningToStatus can release it in the
     * manager.
     */
    private var topUpRequestId: String? = null

    private var topUpSubscription: Disposable? = null

    /**
     * Every state reaches the view as the status screen for it: in progress, success or failure.
     */
    fun startListeningToStatus(topUpRequestId: String) {
        this.topUpRequestId = topUpRequestId
        paymentStateManager.startInterceptingNotificationsWhenHostIsResumed(topUpRequestId)
        // Only one top-up subscription lives at a time; any previous one is disposed before the
        // new one starts.
        topUpSubscription?.dispose()
        // Unlike the subscription flow, terminal states do not release; the subscription lasts
        // until stopListeningToStatus or onDestroy.
        val newDisposable = paymentStateManager.getStateObservable(topUpRequestId).subscribe { state ->
            when (state) {
                is TopUpPaymentState.InProgress -> {
                    // Status arguments carry the method's topUpRequestId parameter, so they stay
                    // correct even after the field is cleared.
                    viewState.showPaymentStatus(
                        TopUpPaymentStatusFeature.Arguments.InProgress(
                            topUpRequestId = topUpRequestId,
                        ),
                    )
                }
                is TopUpPaymentState.Successful -> {
                    // Maps balanceBefore, balanceAfter and amountAdded to the old, new and
                    // difference balances without recomputing the difference.
                    viewState.showPaymentStatus(
                        TopUpPaymentStatusFeature.Arguments.Success(
                            topUpRequestId = topUpRequestId,
                            oldWalletBalance = state.balanceBefore,
                            newWalletBalance = state.balanceAfter,
                            walletBalanceDifference = state.amountAdded,
                        ),
                    )
                }
                is TopUpPaymentState.Failed -> {
                    viewState.showPaymentStatus(
                        TopUpPaymentStatusFeature.Arguments.Fail(
                            topUpRequestId = topUpRequestId,
                            failedReason = state.failedReason,
                        ),
                    )
                }
            }
        }
        topUpSubscription = newDisposable
    }

    fun stopListeningToStatus() {
        // Releases the manager's interception first, while the id is still known.
        topUpRequestId?.let(paymentStateManager::stopInterceptingNotificationsWhenHostIsResumed)
        topUpRequestId = null
        // Dispose leaves the reference in place; repeated calls are harmless.
        topUpSubscription?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopListeningToStatus()
    }

    override fun onFirstViewAttach() {
        addDisposable(
            guestModePresenterDelegate.subscribeForSessionMode(
                showContent = viewState::showMainFlow,
                showGuestMode = viewState::showGuestMode,
            ),
        )
    }
}
