/*
 * Drives the subscription checkout flow: it records payment states in
 * SubscriptionPaymentStatusManager, watches one payment request for its outcome and maps results
 * to view commands. setSubscriptionCheckoutData must run before onOpenPaymentProgress, which reads
 * the lateinit checkoutType and throws otherwise. startListeningToStatus and stopListeningToStatus
 * share pendingPaymentRequestId and paymentSubscription, so only one request's observer stays
 * active. The back action depends on the first session mode reported after the view attaches.
 */
package com.ixbevex.wallet.presentation

import com.ixbevex.coreentity.entity.session.SessionMode
import io.reactivex.disposables.Disposable
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.presentation.FeatureCoordinator
import moxy.InjectViewState
import com.ixbevex.wallet.WalletSubscriptionsFeature
import com.ixbevex.wallet.entity.SubscriptionPaymentState
import com.ixbevex.wallet.presentation.subscriptions.progress.SubscriptionPaymentStatusManager
import com.ixbevex.wallet.presentation.utils.GuestModePresenterDelegate
import com.ixbevex.wallet.ui.subscriptions.success.toSubscriptionCheckoutType
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentFailedReason
import com.ixbevex.wallet.presentation.WalletSubscriptionsFlowView

@InjectViewState
class WalletSubscriptionsFlowPresenter(
    private val guestModePresenterDelegate: GuestModePresenterDelegate,
    private val paymentStateManager: SubscriptionPaymentStatusManager,
    private val coordinator: FeatureCoordinator<WalletSubscriptionsFeature.Action>,
) : RxMvpPresenter<WalletSubscriptionsFlowView>() {

    /**
     * Former subscription id from an upgrade. It may be null and is passed as the first argument
     * to setSubscriptionIds.
     */
    private var subscriptionIdHint: String? = null

    /**
     * Target subscription id. While it is null, no ids are linked to payment requests.
     */
    private var subscriptionId: String? = null

    /**
     * Set by setSubscriptionCheckoutData when a checkout opens, which comes before any payment
     * progress.
     */
    private lateinit var checkoutType: SubscriptionCheckoutType

    /**
     * The request currently intercepted. stopListeningToStatus releases it in the manager and
     * clears it.
     */
    private var pendingPaymentRequestId: String? = null

    private var paymentSubscription: Disposable? = null

    /**
     * Backing delegate keeps only the first assigned value, so the guest flag reflects the first
     * session mode seen.
     */
    private val openMainScreenOnBack = ObservableValueDelegate<Boolean>()

    /**
     * Read before any session callback throws, since the delegate has no default.
     */
    private var isOpenMainScreenOnBackFromSubscriptions: Boolean by openMainScreenOnBack

    /**
     * Stores the Failed state before showing it, so the manager holds the same outcome the view
     * shows.
     */
    fun onOpenPaymentFailed(paymentRequestId: String, failedReason: SubscriptionPaymentFailedReason?) {
        paymentStateManager.addState(
            paymentRequestId,
            SubscriptionPaymentState.Failed(failedReason = failedReason),
        )
        viewState.showPaymentFailed(paymentRequestId, failedReason)
    }

    fun onOpenPaymentProgress(paymentRequestId: String) {
        // Payment ids are linked only once setSubscriptionCheckoutData has supplied a subscription
        // id.
        subscriptionId?.let {
            paymentStateManager.setSubscriptionIds(subscriptionIdHint, it)
        }
        paymentStateManager.addState(paymentRequestId, SubscriptionPaymentState.Progress)
        paymentStateManager.startInterceptingNotificationsWhenHostIsResumed(paymentRequestId)
        viewState.showPaymentProgress(
            paymentRequestId = paymentRequestId,
            checkoutType = checkoutType,
        )
    }

    /**
     * Uses its own checkoutType argument; the field set by setSubscriptionCheckoutData stays
     * unchanged.
     */
    fun onOpenPaymentSucceeded(
        paymentRequestId: String,
        checkoutType: SubscriptionCheckoutType,
        subscriptionId: String,
    ) {
        paymentStateManager.addState(
            paymentRequestId,
            SubscriptionPaymentState.Succeeded(subscriptionId, checkoutType),
        )
        showPaymentStatus(subscriptionId = subscriptionId, checkoutType = checkoutType)
    }

    fun onSubscriptionsExitAction() {
        // True only when the first seen mode was not AUTHORIZED; then back goes through the
        // coordinator instead of closing the flow.
        if (isOpenMainScreenOnBackFromSubscriptions) {
            coordinator.execute(WalletSubscriptionsFeature.Action.OpenMain())
        } else {
            viewState.showPreviousScreen()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases any watched request when the presenter is destroyed.
        stopListeningToStatus()
    }

    /**
     * Any mode other than AUTHORIZED stores true. Because the delegate keeps the first value, a
     * later switch to AUTHORIZED leaves it true.
     */
    override fun onFirstViewAttach() {
        addDisposable(
            guestModePresenterDelegate.subscribeForSessionMode(
                showContent = viewState::showContent,
                showGuestMode = viewState::showGuestMode,
                onNext = {
                    isOpenMainScreenOnBackFromSubscriptions = (it != SessionMode.AUTHORIZED)
                },
            ),
        )
    }

    /**
     * Stores all three values without checks; targetId becomes the subscription id later linked to
     * payment requests.
     */
    fun setSubscriptionCheckoutData(type: SubscriptionCheckoutType, upgradeFromId: String?, targetId: String) {
        this.checkoutType = type
        this.subscriptionIdHint = upgradeFromId
        this.subscriptionId = targetId
    }

    /**
     * Call setSubscriptionCheckoutData first, otherwise the request is watched without subscription
     * ids attached.
     */
    fun startListeningToStatus(paymentRequestId: String) {
        pendingPaymentRequestId = paymentRequestId
        val id = subscriptionId
        if (id != null) {
            paymentStateManager.setSubscriptionIds(subscriptionIdHint, id)
        }
        paymentStateManager.startInterceptingNotificationsWhenHostIsResumed(paymentRequestId)
        // Disposes any earlier observer so only the new request's states reach the view.
        paymentSubscription?.dispose()
        // Example: with targetId "B" and request "r1", a Failed emission shows the failure for
        // "r1". Then stopListeningToStatus releases "r1" in the manager, clears the pending id and
        // disposes this subscription.
        val newDisposable = paymentStateManager.getStateObservable(paymentRequestId).subscribe { state ->
            when (state) {
                is SubscriptionPaymentState.Failed -> {
                    viewState.showPaymentFailed(paymentRequestId, state.failedReason)
                    // Terminal states release immediately; Progress keeps the observer running.
                    stopListeningToStatus()
                }
                is SubscriptionPaymentState.Succeeded -> {
                    showPaymentStatus(
                        subscriptionId = state.subscriptionId,
                        checkoutType = state.operationType,
                    )
                    stopListeningToStatus()
                }
                SubscriptionPaymentState.Progress -> Unit
            }
        }
        paymentSubscription = newDisposable
    }

    fun stopListeningToStatus() {
        // Releases the request in the manager before dropping the local id, which would otherwise
        // be lost.
        pendingPaymentRequestId?.let(paymentStateManager::stopInterceptingNotificationsWhenHostIsResumed)
        pendingPaymentRequestId = null
        // The disposable is kept after disposing; a second dispose has no effect in RxJava.
        paymentSubscription?.dispose()
    }

    /**
     * Converts the checkout type into the view's success-screen form. Both the direct success
     * callback and the observed Succeeded state use it.
     */
    private fun showPaymentStatus(subscriptionId: String, checkoutType: SubscriptionCheckoutType) {
        viewState.showPaymentSuccess(
            state = checkoutType.toSubscriptionCheckoutType(),
            subscriptionId = subscriptionId,
        )
    }
}
