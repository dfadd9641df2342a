/*
 * Implements the view by recording each call as a command and forwarding it to every attached
 * view. beforeApply first lets the command's strategy update the stored queue. If no view is
 * attached, the method returns at that point, and the queue stays as the strategy left it, ready
 * for replay when a view attaches. afterApply runs only after the call has reached the attached
 * views.
 */
package com.ixbevex.wallet.presentation.cardVerification

import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.settings.SupportChannels
import com.ixbevex.wallet.ui.cardVerification.CardVerificationFeature
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy

internal class `CardVerificationView$$State`() : MvpViewState<CardVerificationView>(),
    CardVerificationView {
    override fun showData(
        receipt: CardVerificationFeature.Args.Receipt,
        paymentParts: List<PaymentPart>
    ) {
        val command = ShowDataCommand(receipt, paymentParts)
        viewCommands.beforeApply(command)
        // With no view attached the call is not forwarded, but the stored showData command is
        // replayed once a view attaches.
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.showData(receipt, paymentParts) }
        viewCommands.afterApply(command)
    }

    override fun showSupportDialog(supportChannels: SupportChannels) {
        // The Skip strategy stores nothing, so a dialog requested while no view is attached is
        // lost.
        val command = ShowSupportDialogCommand(supportChannels)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.showSupportDialog(supportChannels) }
        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        // This command uses the same "content" tag as HideLoadingCommand. For example, calling
        // showLoading and then hideLoading while detached leaves only the hide command to replay.
        val command = ShowLoadingCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        views.forEach { view -> view.showLoading() }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        views.forEach { view -> view.hideLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the arguments so that a replay calls the view with the same receipt and parts.
     */
    inner class ShowDataCommand(
        val receipt: CardVerificationFeature.Args.Receipt,
        val paymentParts: List<PaymentPart>
    ) : ViewCommand<CardVerificationView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CardVerificationView) {
            mvpView.showData(receipt, paymentParts)
        }
    }

    inner class ShowSupportDialogCommand(val supportChannels: SupportChannels) :
        ViewCommand<CardVerificationView>("showSupportDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: CardVerificationView) {
            mvpView.showSupportDialog(supportChannels)
        }
    }

    /**
     * The shared "content" tag is what lets the loading and hide commands replace each other in
     * the queue.
     */
    inner class ShowLoadingCommand :
        ViewCommand<CardVerificationView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: CardVerificationView) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand :
        ViewCommand<CardVerificationView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: CardVerificationView) {
            mvpView.hideLoading()
        }
    }
}
