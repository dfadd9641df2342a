/*
 * Watches the payment status of one payment request and turns its outcome into navigation. Success
 * opens the success screen with the subscription id and a checkout type converted from the state's
 * operation type. Failure opens the failed screen with the request id and reason. The status
 * stream is subscribed once, on first view attach, and its disposable is registered with the
 * presenter so it ends with the presenter. Both back actions lead to the subscriptions list.
 */
package com.ixbevex.wallet.presentation.subscriptions.progress

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackSubscriptionPaymentInProgressScreenShownEvent
import com.ixbevex.analytics.events.trackSubscriptionTappedUponGoBackToSubscriptionsEvent
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreui.presentation.RxMvpPresenter
import moxy.InjectViewState
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.wallet.entity.SubscriptionPaymentState
import com.ixbevex.wallet.ui.subscriptions.progress.SubscriptionPaymentProgressFeature
import com.ixbevex.wallet.ui.subscriptions.success.toSubscriptionCheckoutType

@InjectViewState
internal class SubscriptionPaymentProgressPresenter(
    private val paymentRequestId: String,
    private val checkoutType: SubscriptionCheckoutType,
    private val paymentStateManager: SubscriptionPaymentStatusManager,
    private val coordinator: FeatureCoordinator<SubscriptionPaymentProgressFeature.Action>
) : RxMvpPresenter<SubscriptionPaymentProgressView>() {

    private fun handlePaymentState(state: SubscriptionPaymentState) {
        // Every emitted state is routed here for as long as the subscription from
        // onFirstViewAttach lives; Progress is ignored.
        when (state) {
            is SubscriptionPaymentState.Succeeded -> coordinator.execute(
                SubscriptionPaymentProgressFeature.Action.OpenSuccessScreen(
                    state.operationType.toSubscriptionCheckoutType(),
                    state.subscriptionId
                )
            )

            is SubscriptionPaymentState.Failed -> sendPaymentError(state.failedReason)

            SubscriptionPaymentState.Progress -> Unit
        }
    }

    /**
     * A failure ends on the failed screen for this request rather than being shown here.
     */
    private fun sendPaymentError(failedReason: com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentFailedReason?) {
        // The payment is named by its request id on the failed screen; a null failedReason is
        // passed on unchanged.
        coordinator.execute(
            SubscriptionPaymentProgressFeature.Action.OpenFailedScreen(
                paymentRequestId,
                failedReason
            )
        )
    }

    /**
     * Unlike onBackPressed, this also logs the go-back tap before leaving.
     */
    fun onGoBackToSubscriptionsClicked() {
        Analytics.trackSubscriptionTappedUponGoBackToSubscriptionsEvent()
        coordinator.execute(SubscriptionPaymentProgressFeature.Action.OpenSubscriptions())
    }

    fun onBackPressed() {
        // System back leads to the same subscriptions screen as the go-back button, but logs no
        // analytics event.
        coordinator.execute(SubscriptionPaymentProgressFeature.Action.OpenSubscriptions())
    }

    override fun onFirstViewAttach() {
        // The shown event is logged before the status stream is subscribed, once per presenter
        // rather than on every view re-attach.
        Analytics.trackSubscriptionPaymentInProgressScreenShownEvent()
        // Keying the stream by paymentRequestId ties every emitted state to this request only.
        paymentStateManager.getStateObservable(paymentRequestId)
            .subscribe(::handlePaymentState)
            .let(::addDisposable)
    }
}
