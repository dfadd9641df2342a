/*
 * Sits between the subscriptions flow presenter and its views. Each of the six interface calls
 * builds a command carrying its arguments, queues it in viewCommands, passes it to every attached
 * view and then removes it through afterApply. When no view is attached, the method returns before
 * afterApply, so the command stays queued and a view that attaches later gets the call once. The
 * inner command classes hold the arguments, so the replay uses the same values the presenter
 * passed.
 */
package com.ixbevex.wallet.presentation

import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentFailedReason
import com.ixbevex.wallet.ui.subscriptions.success.SubscriptionSuccessFeature
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `WalletSubscriptionsFlowView$$State` :
    MvpViewState<WalletSubscriptionsFlowView>(),
    WalletSubscriptionsFlowView {

    override fun showGuestMode() {
        val command = ShowGuestModeCommand()
        // beforeApply must come before the view check; otherwise a call made while no view is
        // attached would be lost instead of replayed.
        viewCommands.beforeApply(command)

        // Example: calling showContent while the screen is detached leaves ShowContentCommand
        // queued. On reattach it is applied and then removed, so it runs once rather than on every
        // reattach.
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showGuestMode()
        }

        viewCommands.afterApply(command)
    }

    override fun showContent() {
        val command = ShowContentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showContent()
        }

        viewCommands.afterApply(command)
    }

    override fun showPaymentFailed(
        paymentRequestId: String,
        failedReason: SubscriptionPaymentFailedReason?
    ) {
        // The nullable failedReason is stored as it is, so a replay passes null through unchanged.
        val command = ShowPaymentFailedCommand(paymentRequestId, failedReason)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showPaymentFailed(paymentRequestId, failedReason)
        }

        // The command is removed only after all views have handled it; if a view throws, this line
        // is skipped and the command stays queued.
        viewCommands.afterApply(command)
    }

    override fun showPaymentSuccess(
        state: SubscriptionSuccessFeature.SuccessState,
        subscriptionId: String
    ) {
        // Both arguments are captured, so a view that attaches late sees this success state and
        // subscription id.
        val command = ShowPaymentSuccessCommand(state, subscriptionId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showPaymentSuccess(state, subscriptionId)
        }

        viewCommands.afterApply(command)
    }

    override fun showPaymentProgress(
        paymentRequestId: String,
        checkoutType: SubscriptionCheckoutType
    ) {
        val command = ShowPaymentProgressCommand(paymentRequestId, checkoutType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showPaymentProgress(paymentRequestId, checkoutType)
        }

        viewCommands.afterApply(command)
    }

    override fun showPreviousScreen() {
        val command = ShowPreviousScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showPreviousScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command's name string is the tag Moxy uses to identify it in the queue, and the
     * strategy class decides how it is queued and removed.
     */
    inner class ShowPreviousScreenCommand : ViewCommand<WalletSubscriptionsFlowView>(
        "showPreviousScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: WalletSubscriptionsFlowView) {
            view.showPreviousScreen()
        }
    }

    /**
     * The arguments are held as properties so that apply can replay the original call.
     */
    inner class ShowPaymentProgressCommand(
        val paymentRequestId: String,
        val checkoutType: SubscriptionCheckoutType
    ) : ViewCommand<WalletSubscriptionsFlowView>(
        "showPaymentProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: WalletSubscriptionsFlowView) {
            view.showPaymentProgress(paymentRequestId, checkoutType)
        }
    }

    inner class ShowPaymentSuccessCommand(
        val state: SubscriptionSuccessFeature.SuccessState,
        val subscriptionId: String
    ) : ViewCommand<WalletSubscriptionsFlowView>(
        "showPaymentSuccess",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: WalletSubscriptionsFlowView) {
            view.showPaymentSuccess(state, subscriptionId)
        }
    }

    inner class ShowPaymentFailedCommand(
        val paymentRequestId: String,
        val failedReason: SubscriptionPaymentFailedReason?
    ) : ViewCommand<WalletSubscriptionsFlowView>(
        "showPaymentFailed",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: WalletSubscriptionsFlowView) {
            view.showPaymentFailed(paymentRequestId, failedReason)
        }
    }

    inner class ShowContentCommand : ViewCommand<WalletSubscriptionsFlowView>(
        "showContent",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * apply is the replay path, separate from the direct loop in showContent.
         */
        override fun apply(view: WalletSubscriptionsFlowView) {
            view.showContent()
        }
    }

    inner class ShowGuestModeCommand : ViewCommand<WalletSubscriptionsFlowView>(
        "showGuestMode",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: WalletSubscriptionsFlowView) {
            view.showGuestMode()
        }
    }
}
