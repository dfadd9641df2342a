/*
 * Sits between a presenter and its SubscriptionsView, wrapping every call in a command that is
 * recorded in viewCommands under its strategy and then forwarded to each attached view. Shimmer,
 * error and the subscription list are SingleState, so each one clears the queue and becomes the
 * only state replayed. Opening a card, opening management and the unsubscribe dialog run once.
 * Showing and hiding loading share one tag, so only the latest of the two survives.
 */
package com.ixbevex.wallet.presentation.subscriptions

import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.wallet.utils.ErrorViewBinder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy

class `SubscriptionsView$$State` : MvpViewState<SubscriptionsView>(), SubscriptionsView {
    override fun showShimmer() {
        val command =
            ShowShimmerCommand()
        // beforeApply must run first so that the strategy updates the queue even when no view is
        // attached.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the queued command keeps its place until a view
        // attaches and the queue replays it.
        if (hasNotView()) return
        views.forEach { it.showShimmer() }
        viewCommands.afterApply(command)
    }

    override fun showError(errorViewBinder: ErrorViewBinder) {
        val command =
            ShowErrorCommand(errorViewBinder)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(errorViewBinder) }
        viewCommands.afterApply(command)
    }

    override fun showSubscriptions(subscriptions: List<SubscriptionDescription>) {
        val command =
            ShowSubscriptionsCommand(subscriptions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSubscriptions(subscriptions) }
        viewCommands.afterApply(command)
    }

    override fun showSubscription(subscriptionIndex: Int) {
        val command =
            ShowSubscriptionCommand(subscriptionIndex)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSubscription(subscriptionIndex) }
        viewCommands.afterApply(command)
    }

    override fun showSubscriptionManage(subscription: Subscription) {
        val command =
            ShowSubscriptionManageCommand(subscription)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSubscriptionManage(subscription) }
        viewCommands.afterApply(command)
    }

    /**
     * Queued like the other one-shot commands, so a confirmation requested while no view is
     * attached is still shown once when a view attaches.
     */
    override fun showUnsubscribeConfirmation() {
        val command =
            ShowUnsubscribeConfirmationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showUnsubscribeConfirmation() }
        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoading() }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideLoading() }
        viewCommands.afterApply(command)
    }

    inner class ShowShimmerCommand :
        ViewCommand<SubscriptionsView>(
            "showShimmer",
            SingleStateStrategy::class.java
        ) {
        override fun apply(view: SubscriptionsView) = view.showShimmer()
    }

    inner class ShowErrorCommand(val errorViewBinder: ErrorViewBinder) :
        ViewCommand<SubscriptionsView>(
            "showError",
            SingleStateStrategy::class.java
        ) {
        override fun apply(view: SubscriptionsView) = view.showError(errorViewBinder)
    }

    /**
     * A later showShimmer or showError replaces this list in the queue, so a view that reattaches
     * shows only the newest of the three.
     */
    inner class ShowSubscriptionsCommand(val subscriptions: List<SubscriptionDescription>) :
        ViewCommand<SubscriptionsView>(
            "showSubscriptions",
            SingleStateStrategy::class.java
        ) {
        override fun apply(view: SubscriptionsView) = view.showSubscriptions(subscriptions)
    }

    /**
     * Runs once. If no view is attached, it waits in the queue and runs on the next attach.
     * afterApply then drops it, so a later reattach does not scroll to the card again.
     */
    inner class ShowSubscriptionCommand(val subscriptionIndex: Int) :
        ViewCommand<SubscriptionsView>(
            "showSubscription",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SubscriptionsView) = view.showSubscription(subscriptionIndex)
    }

    /**
     * Carries the Subscription to manage. Like the other one-shot commands, it leaves the queue
     * once a view has run it.
     */
    inner class ShowSubscriptionManageCommand(val subscription: Subscription) :
        ViewCommand<SubscriptionsView>(
            "showSubscriptionManage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SubscriptionsView) = view.showSubscriptionManage(subscription)
    }

    inner class ShowUnsubscribeConfirmationCommand :
        ViewCommand<SubscriptionsView>(
            "showUnsubscribeConfirmation",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SubscriptionsView) = view.showUnsubscribeConfirmation()
    }

    /**
     * Tagged "content" like HideLoadingCommand. Adding either command removes any queued command
     * with that tag, so a view that reattaches gets only the latest of show or hide.
     */
    inner class ShowLoadingCommand
        : ViewCommand<SubscriptionsView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SubscriptionsView) = view.showLoading()
    }

    /**
     * A SingleState command issued afterwards clears the whole queue, including this tagged entry.
     */
    inner class HideLoadingCommand
        : ViewCommand<SubscriptionsView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SubscriptionsView) = view.hideLoading()
    }
}
