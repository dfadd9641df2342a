package com.ixbevex.wallet.presentation

import io.reactivex.disposables.Disposable
import com.ixbevex.coreui.presentation.RxMvpPresenter
import app.analytics3.AnalyticsTracker
import payment.AuthorizationGate
import paymentstate.PaymentStatus
import app.topup.paymentstatus.PaymentStatusScreen
import com.ixbevex.wallet.presentation.WalletTopUpFlowView

class WalletTopUpFlowPresenter(
    private val paymentStateManager: AnalyticsTracker,
    private val guestModePresenterDelegate: AuthorizationGate,
) : RxMvpPresenter<WalletTopUpFlowView>() {

    private var topUpRequestId: String? = null

    private var topUpSubscription: Disposable? = null

    /**
     * Only Completed and BalanceChanged reach the view; Pending and Failed are ignored here, so
     * failures show nothing.
     */
    fun startTopUp(topUpRequestId: String) {
        this.topUpRequestId = topUpRequestId
        paymentStateManager.activate(topUpRequestId)
        // Unlike the subscription flow, terminal states do not release; the subscription lasts
        // until releaseTopUp or onDestroy.
        val newDisposable = paymentStateManager.observeState(topUpRequestId).N0 { state ->
            when (state) {
                is PaymentStatus.Completed -> {
                    viewState.showPaymentStatus(
                        PaymentStatusScreen.PaymentStatusArgs.ResultArgs(
                            requestId = topUpRequestId,
                            subscriptionSuccessState = state.status,
                        ),
                    )
                }
                is PaymentStatus.BalanceChanged -> {
                    viewState.showPaymentStatus(
                        PaymentStatusScreen.PaymentStatusArgs.BalanceChangeArgs(
                            requestId = topUpRequestId,
                            oldBalance = state.oldWalletBalance,
                            newBalance = state.newWalletBalance,
                            balanceIncoming = state.walletBalanceDifference,
                        ),
                    )
                }
                is PaymentStatus.Pending,
                is PaymentStatus.Failed -> Unit
            }
        }
        topUpSubscription = newDisposable
    }

    /**
     * Clears the id after releasing so a repeated call does not release the same request twice.
     */
    fun releaseTopUp() {
        topUpRequestId?.let(paymentStateManager::release)
        topUpRequestId = null
        topUpSubscription?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ensures an in-flight top-up is released when the presenter goes away.
        releaseTopUp()
    }

    override fun onFirstViewAttach() {
        addDisposable(
            guestModePresenterDelegate.subscribeToAuthorization(
                showContent = viewState::showMainFlow,
                showGuestState = viewState::showGuestMode,
            ),
        )
    }
}
