package com.ixbevex.wallet.presentation.subscriptions.progress

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.SubscriptionEvents
import app.wallet.CheckoutType
import com.ixbevex.coreui.presentation.RxMvpPresenter
import moxy.InjectViewState
import navigation.Coordinator
import app.subscription.SubscriptionPaymentNotificationHandler
import paymentstate.ActionModel
import app.subscriptions.progress.SubscriptionPaymentProgressFeature
import subscriptionsuccess.SubscriptionStateMapper

@InjectViewState
internal class SubscriptionPaymentProgressPresenter(
    args: SubscriptionPaymentProgressFeature.Args,
    private val paymentStateManager: SubscriptionPaymentNotificationHandler,
    private val coordinator: Coordinator
) : RxMvpPresenter<SubscriptionPaymentProgressView>() {

    private val subscriptionId = args.paymentRequestId
    /**
     * When set, a Redirect state is swallowed instead of routing to the payment-required screen.
     */
    private val isSilent = args.ignorePaymentRequired

    private fun handlePaymentState(state: ActionModel) {
        // Every emitted state is routed here for as long as the subscription from
        // onFirstViewAttach lives; Unknown is ignored.
        when (state) {
            is ActionModel.Idle -> coordinator.handle(
                SubscriptionPaymentProgressFeature.Action.Completed(subscriptionId, state.result)
            )

            is ActionModel.Error -> sendPaymentError(state.subscriptionId, state.error)

            is ActionModel.Redirect -> {
                if (!isSilent) {
                    coordinator.handle(
                        SubscriptionPaymentProgressFeature.Action.Requested(subscriptionId)
                    )
                }
            }

            ActionModel.Unknown -> Unit
        }
    }

    /**
     * The error's checkout type is mapped into a success-screen state, so errors also end on the
     * result screen rather than being shown here.
     */
    private fun sendPaymentError(subscriptionId: String, error: CheckoutType) {
        coordinator.handle(
            SubscriptionPaymentProgressFeature.Action.StateChanged(
                SubscriptionStateMapper.toSuccessState(error),
                subscriptionId
            )
        )
    }

    /**
     * Unlike onClose, this also logs the go-back tap before closing.
     */
    fun onCancel() {
        SubscriptionEvents.logGoBackToSubscriptionsTapped(Analytics)
        coordinator.handle(SubscriptionPaymentProgressFeature.Action.Closed())
    }

    fun onClose() {
        coordinator.handle(SubscriptionPaymentProgressFeature.Action.Closed())
    }

    /**
     * Runs once per presenter, so the state stream is subscribed only once; addDisposable ties it
     * to the presenter's lifetime.
     */
    override fun onFirstViewAttach() {
        SubscriptionEvents.logPaymentInProgressShown(Analytics)
        paymentStateManager.observePaymentState(subscriptionId)
            .subscribe(::handlePaymentState)
            .let(::addDisposable)
    }
}
