/*
 * Moxy view state between the add-card presenter and its views. Each override wraps its arguments
 * in a command, lets the command queue apply the strategy, then calls the same method on every
 * attached view and reports completion to the queue. The nested command classes hold the arguments
 * so apply can replay a call onto a view that attaches later, and AddToEndSingleStrategy keeps
 * only the latest call of each method.
 */
package com.ixbevex.paymentmethods.presentation.addcreditcard

import com.ixbevex.coreentity.entity.payment.CreditCardBrand
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Records view commands and forwards them to all attached views.
 */
internal open class `AddCreditCardView$$State` : MvpViewState<AddCreditCardView>(), AddCreditCardView {
    /**
     * Example: showProgress(true) then showProgress(false) while detached leaves only the false
     * command queued, so a returning view shows no progress.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        // Must run before the attached check so the command is recorded even when no view is
        // present.
        this.viewCommands.beforeApply(command)
        // With no view the call ends here and afterApply is skipped; the queued command reaches
        // the view once it attaches.
        if (this.hasNotView()) {
            return
        }
        // Several views may be attached at once; each gets the call directly rather than through
        // the command object.
        val attachedViews = this.views
        val iterator = attachedViews.iterator()
        while (iterator.hasNext()) {
            val view = iterator.next()
            view.showProgress(show)
        }
        // Reached only after every attached view has received the call.
        this.viewCommands.afterApply(command)
    }

    /**
     * Only the most recent brand is kept; an earlier brand command is dropped from the queue.
     */
    override fun showCardBrand(brand: CreditCardBrand) {
        val command = ShowCardBrandCommand(brand)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val attachedViews = this.views
        val iterator = attachedViews.iterator()
        while (iterator.hasNext()) {
            val view = iterator.next()
            view.showCardBrand(brand)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Each field's error has its own command type, so a holder error does not displace a number,
     * date or code error in the queue.
     */
    override fun showCardHolderError(message: String) {
        val command = ShowCardHolderErrorCommand(message)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val attachedViews = this.views
        val iterator = attachedViews.iterator()
        while (iterator.hasNext()) {
            val view = iterator.next()
            view.showCardHolderError(message)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showCardNumberError(message: String) {
        val command = ShowCardNumberErrorCommand(message)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val attachedViews = this.views
        val iterator = attachedViews.iterator()
        while (iterator.hasNext()) {
            val view = iterator.next()
            view.showCardNumberError(message)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showCardDateError(message: String) {
        val command = ShowCardDateErrorCommand(message)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val attachedViews = this.views
        val iterator = attachedViews.iterator()
        while (iterator.hasNext()) {
            val view = iterator.next()
            view.showCardDateError(message)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showCardCodeError(message: String) {
        val command = ShowCardCodeErrorCommand(message)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val attachedViews = this.views
        val iterator = attachedViews.iterator()
        while (iterator.hasNext()) {
            val view = iterator.next()
            view.showCardCodeError(message)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The tag and strategy class passed to ViewCommand tell the queue how this command merges with
     * earlier ones.
     */
    inner class ShowProgressCommand internal constructor(
        val show: Boolean
    ) :
        ViewCommand<AddCreditCardView>(
            "showProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: AddCreditCardView) {
            view.showProgress(show)
        }
    }

    inner class ShowCardBrandCommand internal constructor(
        val brand: CreditCardBrand
    ) :
        ViewCommand<AddCreditCardView>(
            "showCardBrand",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: AddCreditCardView) {
            view.showCardBrand(brand)
        }
    }

    /**
     * Keeps the message in an explicit field so apply can pass the same text on replay.
     */
    inner class ShowCardHolderErrorCommand : ViewCommand<AddCreditCardView> {
        val message: String

        internal constructor(message: String) : super(
            "showCardHolderError",
            AddToEndSingleStrategy::class.java
        ) {
            this.message = message
        }

        override fun apply(view: AddCreditCardView) {
            view.showCardHolderError(message)
        }
    }

    inner class ShowCardNumberErrorCommand : ViewCommand<AddCreditCardView> {
        val message: String

        internal constructor(message: String) : super(
            "showCardNumberError",
            AddToEndSingleStrategy::class.java
        ) {
            this.message = message
        }

        override fun apply(view: AddCreditCardView) {
            view.showCardNumberError(message)
        }
    }

    inner class ShowCardDateErrorCommand : ViewCommand<AddCreditCardView> {
        val message: String

        internal constructor(message: String) : super(
            "showCardDateError",
            AddToEndSingleStrategy::class.java
        ) {
            this.message = message
        }

        override fun apply(view: AddCreditCardView) {
            view.showCardDateError(message)
        }
    }

    /**
     * Same pattern as the other error commands, holding the code field's message for replay.
     */
    inner class ShowCardCodeErrorCommand : ViewCommand<AddCreditCardView> {
        val message: String

        internal constructor(message: String) : super(
            "showCardCodeError",
            AddToEndSingleStrategy::class.java
        ) {
            this.message = message
        }

        /**
         * Runs for each view the queue restores, using the message captured when the presenter
         * made the call.
         */
        override fun apply(view: AddCreditCardView) {
            view.showCardCodeError(message)
        }
    }
}
