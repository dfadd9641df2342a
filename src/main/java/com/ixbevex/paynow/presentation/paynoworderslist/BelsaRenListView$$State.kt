/*
 * Records each call made to a BelsaRenListView as a ViewCommand and replays it to attached views,
 * so a view that attaches later or is recreated still receives the current state. Each method
 * registers its command with viewCommands, forwards the call to every attached view, then reports
 * the command as applied. The strategy class on each command decides which commands stay queued
 * for replay.
 */
package com.ixbevex.paynow.presentation.paynoworderslist

import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `BelsaRenListView$$State` : MvpViewState<BelsaRenListView>(), BelsaRenListView {
    override fun showData(orders: List<PayNowOrderInfo>, selectedOrder: PayNowOrderInfo?) {
        val command = ShowDataCommand(orders, selectedOrder)
        // beforeApply runs before the view check, so the command is queued for replay even when no
        // view is attached.
        viewCommands.beforeApply(command)

        // With no view attached, the method returns after queuing and skips afterApply, so the
        // command waits for the next attach.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showData(orders, selectedOrder)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun showCourierReceiptDialog() {
        val command = ShowCourierReceiptDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCourierReceiptDialog()
        }

        viewCommands.afterApply(command)
    }


    /**
     * AddToEndSingleStrategy keeps only the newest showData in the queue, so a reattached view
     * gets just the latest orders and selection.
     */
    inner class ShowDataCommand(
        val orders: List<PayNowOrderInfo>,
        val selectedOrder: PayNowOrderInfo?
    ) : ViewCommand<BelsaRenListView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BelsaRenListView) {
            view.showData(orders, selectedOrder)
        }
    }

    inner class ShowLoadingCommand :
        ViewCommand<BelsaRenListView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BelsaRenListView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand :
        ViewCommand<BelsaRenListView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BelsaRenListView) {
            view.hideLoading()
        }
    }

    /**
     * OneExecutionStateStrategy drops this command once it has been applied, so the dialog is not
     * shown again when a view reattaches.
     */
    inner class ShowCourierReceiptDialogCommand :
        ViewCommand<BelsaRenListView>("showCourierReceiptDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BelsaRenListView) {
            view.showCourierReceiptDialog()
        }
    }
}
