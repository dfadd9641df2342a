package com.ixbevex.wallet.presentation.subscriptions.progress

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.SubscriptionEvents
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreui.presentation.RxMvpPresenter
import moxy.InjectViewState
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.subscription.SubscriptionPaymentNotificationHandler
import paymentstate.ActionModel
import app.subscriptions.progress.SubscriptionPaymentProgressFeature
import subscriptionsuccess.SubscriptionStateMapper

@InjectViewState
internal class SubscriptionPaymentProgressPresenter(
    args: SubscriptionPaymentProgressFeature.Args,
    private val paymentStateManager: SubscriptionPaymentNotificationHandler,
    private val coordinator: FeatureCoordinator<FeatureAction>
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
            is ActionModel.Idle -> coordinator.execute(
                SubscriptionPaymentProgressFeature.Action.Completed(subscriptionId, state.result)
            )

            is ActionModel.Error -> sendPaymentError(state.subscriptionId, state.error)

            is ActionModel.Redirect -> {
                if (!isSilent) {
                    coordinator.execute(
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
    private fun sendPaymentError(subscriptionId: String, error: SubscriptionCheckoutType) {
        coordinator.execute(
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
        coordinator.execute(SubscriptionPaymentProgressFeature.Action.Closed())
    }

    fun onClose() {
        coordinator.execute(SubscriptionPaymentProgressFeature.Action.Closed())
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
