package com.ixbevex.wallet.presentation

import app.auth.AuthState
import io.reactivex.disposables.Disposable
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import moxy.InjectViewState
import payment.AuthorizationGate
import com.ixbevex.wallet.entity.SubscriptionPaymentState
import app.subscription.SubscriptionPaymentNotificationHandler
import subscriptions.flow.SubscriptionsFlowScreens
import subscriptionsuccess.SubscriptionStateMapper
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import app.wallet.FailedReason
import com.ixbevex.wallet.presentation.WalletSubscriptionsFlowView

@InjectViewState
class WalletSubscriptionsFlowPresenter(
    private val guestModePresenterDelegate: AuthorizationGate,
    private val paymentStateManager: SubscriptionPaymentNotificationHandler,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : RxMvpPresenter<WalletSubscriptionsFlowView>() {

    private var subscriptionIdHint: String? = null

    private var subscriptionId: String? = null

    private var pendingPaymentRequestId: String? = null

    private var paymentSubscription: Disposable? = null

    /**
     * Backing delegate keeps only the first assigned value, so the guest flag reflects the first
     * authorization state seen.
     */
    private val openMainScreenOnBack = ObservableValueDelegate<Boolean>()

    /**
     * Read before any authorization callback throws, since the delegate has no default.
     */
    private var isOpenMainScreenOnBackFromSubscriptions: Boolean by openMainScreenOnBack

    fun onPaymentCreated(paymentRequestId: String, reason: FailedReason?) {
        paymentStateManager.handlePaymentState(
            paymentRequestId,
            SubscriptionPaymentState.Failed(reason = reason),
        )
        viewState.showPaymentFailed(paymentRequestId, reason)
    }

    fun startPaymentProcessing(paymentRequestId: String, isFrozenPayment: Boolean = false) {
        paymentStateManager.handlePaymentState(paymentRequestId, SubscriptionPaymentState.Processing)
        // Payment ids are linked only once setSubscriptionInfo has supplied a subscription id.
        subscriptionId?.let {
            paymentStateManager.setPaymentIds(paymentRequestId, subscriptionIdHint, it)
        }
        paymentStateManager.activate(paymentRequestId)
        viewState.showPaymentProcessing(
            requestId = paymentRequestId,
            isFrozenPayment = isFrozenPayment,
        )
    }

    fun startSubscriptionPayment(
        paymentRequestId: String,
        checkoutType: SubscriptionCheckoutType,
        subscriptionId: String,
    ) {
        paymentStateManager.handlePaymentState(
            paymentRequestId,
            SubscriptionPaymentState.Success(subscriptionId, checkoutType),
        )
        viewState.showSubscriptionSuccess(
            subscriptionSuccessState = SubscriptionStateMapper.toSuccessState(checkoutType),
            subscriptionId = subscriptionId,
        )
    }

    fun onContinueClicked() {
        // True only when the first seen state was not AUTHORIZED; then back goes through the
        // coordinator instead of closing the flow.
        if (isOpenMainScreenOnBackFromSubscriptions) {
            coordinator.execute(SubscriptionsFlowScreens.Action.Cancel())
        } else {
            viewState.closeFlow()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePayment()
    }

    override fun onFirstViewAttach() {
        addDisposable(
            guestModePresenterDelegate.subscribeToAuthorization(
                showContent = viewState::showContent,
                showGuestState = viewState::showGuestMode,
                setGuestMode = {
                    isOpenMainScreenOnBackFromSubscriptions = (it != AuthState.AUTHORIZED)
                },
            ),
        )
    }

    fun setSubscriptionInfo(subscriptionIdHint: String?, subscriptionId: String) {
        this.subscriptionIdHint = subscriptionIdHint
        this.subscriptionId = subscriptionId
    }

    /**
     * Call setSubscriptionInfo first, otherwise the request is activated without subscription ids
     * attached.
     */
    fun observePayment(paymentRequestId: String) {
        pendingPaymentRequestId = paymentRequestId
        val id = subscriptionId
        if (id != null) {
            paymentStateManager.setPaymentIds(paymentRequestId, subscriptionIdHint, id)
        }
        paymentStateManager.activate(paymentRequestId)
        // A second call overwrites paymentSubscription without disposing the previous one, so both
        // observers stay live.
        val newDisposable = paymentStateManager.observeState(paymentRequestId).N0 { state ->
            when (state) {
                is SubscriptionPaymentState.Failed -> {
                    viewState.showPaymentFailed(paymentRequestId, state.reason)
                    // Terminal states release immediately; Pending and Processing keep the
                    // observer running.
                    releasePayment()
                }
                is SubscriptionPaymentState.Success -> {
                    showPaymentStatus(
                        subscriptionId = state.subscriptionId,
                        checkoutType = state.checkoutType,
                    )
                    releasePayment()
                }
                is SubscriptionPaymentState.Pending,
                SubscriptionPaymentState.Processing -> Unit
            }
        }
        paymentSubscription = newDisposable
    }

    /**
     * Safe to call repeatedly: the id is cleared and disposing twice has no further effect.
     */
    fun releasePayment() {
        // Releases the request in the handler before dropping the local id, which would otherwise
        // be lost.
        pendingPaymentRequestId?.let(paymentStateManager::release)
        pendingPaymentRequestId = null
        paymentSubscription?.dispose()
    }

    private fun showPaymentStatus(subscriptionId: String, checkoutType: SubscriptionCheckoutType) {
        viewState.showSubscriptionSuccess(
            subscriptionSuccessState = SubscriptionStateMapper.toSuccessState(checkoutType),
            subscriptionId = subscriptionId,
        )
    }
}
