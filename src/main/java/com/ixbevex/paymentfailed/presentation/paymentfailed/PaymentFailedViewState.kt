/*
 * Records each PaymentFailedView call as a command, so a view that attaches later is brought to
 * the current screen state, and forwards the call to every attached view. Each method follows one
 * order: build the command, let viewCommands apply its strategy, stop if no view is attached, call
 * every view, then run afterApply. The inner command classes hold the call's arguments together
 * with a tag and a strategy class. The tag and strategy decide which earlier queued commands a new
 * one replaces.
 */
package com.ixbevex.paymentfailed.presentation.paymentfailed

import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.PaymentFailedReason
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.model.OrderUiItem
import com.ixbevex.paymentfailed.entity.PaymentFailedPayButtonState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements PaymentFailedView itself, so the presenter calls it as if it were the screen.
 */
internal class `PaymentFailedView$$State` : MvpViewState<PaymentFailedView>(), PaymentFailedView {
    override fun showLoading() {
        val command = ShowLoadingCommand()
        // beforeApply runs before the no-view check, so the command enters the replay queue even
        // while nothing is attached.
        viewCommands.beforeApply(command)
        // With no view attached, the call ends here and afterApply is not run. A stored command is
        // applied once a view attaches.
        if (hasNotView()) return
        views.forEach { it.showLoading() }
        // afterApply runs only after every attached view has received the call, so the strategy
        // can adjust the queue once delivery is done.
        viewCommands.afterApply(command)
    }

    override fun showOrder(
        orderUiItem: OrderUiItem<Order>,
        currentUserId: String
    ) {
        // The order item and user id are kept in the command, so a replay shows the same order to
        // a reattached view.
        val command = ShowOrderCommand(orderUiItem,currentUserId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showOrder(orderUiItem, currentUserId) }
        viewCommands.afterApply(command)
    }

    override fun showNetworkError() {
        val command = ShowNetworkErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNetworkError() }
        viewCommands.afterApply(command)
    }

    override fun showServerError() {
        val command = ShowServerErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showServerError() }
        viewCommands.afterApply(command)
    }

    override fun showPaymentMethod(
        paymentMethod: PaymentMethod?,
        useClientBalance: Boolean,
    ) {
        val command = ShowPaymentMethodCommand(paymentMethod, useClientBalance)
        // Under AddToEndSingleStrategy, an earlier command of the same class is replaced, so only
        // the latest payment method and balance flag are replayed.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPaymentMethod(paymentMethod, useClientBalance) }
        viewCommands.afterApply(command)
    }

    override fun disableCancelOrder() {
        val command = DisableCancelOrderCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.disableCancelOrder() }
        viewCommands.afterApply(command)
    }

    override fun showCancelOrderDialog() {
        val command = ShowCancelOrderDialogCommand()
        viewCommands.beforeApply(command)
        // SkipStrategy keeps nothing in the queue, so a dialog request made while no view is
        // attached is lost rather than shown later.
        if (hasNotView()) return
        views.forEach { it.showCancelOrderDialog() }
        viewCommands.afterApply(command)
    }

    override fun showMediaViewer(mediaItems: List<MediaItem>, canSaveItems: Boolean) {
        val command = ShowMediaViewerCommand(mediaItems, canSaveItems)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMediaViewer(mediaItems, canSaveItems) }
        viewCommands.afterApply(command)
    }

    override fun showProgress(isShow: Boolean) {
        val command = ShowProgressCommand(isShow)
        viewCommands.beforeApply(command)
        // Progress changes are never queued, so a view that attaches later does not receive the
        // last isShow value from this path.
        if (hasNotView()) return
        views.forEach { it.showProgress(isShow) }
        viewCommands.afterApply(command)
    }

    override fun showErrorMessage(paymentFailedReason: PaymentFailedReason?) {
        val command = ShowErrorMessageCommand(paymentFailedReason)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorMessage(paymentFailedReason) }
        viewCommands.afterApply(command)
    }

    override fun showButtons(payButtonState: PaymentFailedPayButtonState, isContactTabbyVisible: Boolean) {
        val command = ShowButtonsCommand(payButtonState, isContactTabbyVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showButtons(payButtonState, isContactTabbyVisible) }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the "content" tag with the order and error commands. For example, calling
     * showLoading, then showOrder, then showNetworkError leaves only ShowNetworkErrorCommand to
     * replay.
     */
    inner class ShowLoadingCommand : ViewCommand<PaymentFailedView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: PaymentFailedView) {
            view.showLoading()
        }
    }

    inner class ShowOrderCommand(
        val orderUiItem: OrderUiItem<Order>,
        val currentUserId: String,
    ) : ViewCommand<PaymentFailedView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: PaymentFailedView) {
            view.showOrder(orderUiItem,currentUserId)
        }
    }

    inner class ShowNetworkErrorCommand : ViewCommand<PaymentFailedView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: PaymentFailedView) {
            view.showNetworkError()
        }
    }

    inner class ShowServerErrorCommand : ViewCommand<PaymentFailedView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: PaymentFailedView) {
            view.showServerError()
        }
    }

    /**
     * The tag differs from the method name used elsewhere, but replacement under this strategy is
     * by command class, so a second ShowPaymentMethodCommand removes the first.
     */
    inner class ShowPaymentMethodCommand(
        val paymentMethod: PaymentMethod?,
        val useClientBalance: Boolean,
    ) : ViewCommand<PaymentFailedView>("showPaymentMethod", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentFailedView) {
            view.showPaymentMethod(paymentMethod, useClientBalance)
        }
    }

    /**
     * Queued like the payment method, so a view that reattaches after the cancel option was
     * disabled gets it disabled again.
     */
    inner class DisableCancelOrderCommand : ViewCommand<PaymentFailedView>("disableCancelOrder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentFailedView) {
            view.disableCancelOrder()
        }
    }

    /**
     * Not queued, so the dialog opens at most once per call and is never reopened on reattach.
     */
    inner class ShowCancelOrderDialogCommand : ViewCommand<PaymentFailedView>("showCancelOrderDialog", SkipStrategy::class.java) {
        override fun apply(view: PaymentFailedView) {
            view.showCancelOrderDialog()
        }
    }

    /**
     * The media list reference is held only for this immediate dispatch, because Skip commands are
     * not kept for replay.
     */
    inner class ShowMediaViewerCommand(
        val mediaItems: List<MediaItem>,
        val canSaveItems: Boolean,
    ) : ViewCommand<PaymentFailedView>("showMediaViewer", SkipStrategy::class.java) {
        override fun apply(view: PaymentFailedView) {
            view.showMediaViewer(mediaItems, canSaveItems)
        }
    }

    inner class ShowProgressCommand(
        val isShow: Boolean
    ) : ViewCommand<PaymentFailedView>("showProgress", SkipStrategy::class.java) {
        override fun apply(view: PaymentFailedView) {
            view.showProgress(isShow)
        }
    }

    /**
     * A null reason is stored and replayed unchanged, and the view decides what null shows.
     */
    inner class ShowErrorMessageCommand(
        val paymentFailedReason: PaymentFailedReason?
    ) : ViewCommand<PaymentFailedView>("showErrorMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentFailedView) {
            view.showErrorMessage(paymentFailedReason)
        }
    }

    /**
     * A later ShowButtonsCommand replaces this one, so a reattached view gets only the last pay
     * button state together with its isContactTabbyVisible flag.
     */
    inner class ShowButtonsCommand(
        val payButtonState: PaymentFailedPayButtonState,
        val isContactTabbyVisible: Boolean
    ) : ViewCommand<PaymentFailedView>("showButtons", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentFailedView) {
            view.showButtons(payButtonState, isContactTabbyVisible)
        }
    }
}
