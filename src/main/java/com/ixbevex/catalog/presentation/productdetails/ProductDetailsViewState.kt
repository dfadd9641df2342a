/*
 * Turns each ProductDetailsView call into a command held in a queue and forwards it to all
 * attached views, so views attaching later get the kept commands replayed. Each method builds its
 * command and lets the command's strategy update the queue. It stops there if no view is attached.
 * Otherwise it calls every view and then runs the strategy's after-apply step. Three commands use
 * AddToEndSingleStrategy keyed by method name, so only the newest call of each is kept. The share
 * dialog uses OneExecutionStateStrategy instead.
 */
package com.ixbevex.catalog.presentation.productdetails

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.locale.Language
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ProductDetailsView$$State` : MvpViewState<ProductDetailsView>(), ProductDetailsView {
    override fun showContent(
        product: Product,
        selectedOptionValues: Set<CartItemOptionValue>,
        count: Int,
        note: String,
        merchant: Merchant,
        language: Language?
    ) {
        // The command captures all six arguments, including the possibly null language, so a
        // replay passes them unchanged.
        val command = ShowContentCommand(product, selectedOptionValues, count, note, merchant, language)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showContent(product, selectedOptionValues, count, note, merchant, language)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowContentCommand(
        val product: Product,
        val selectedOptionValues: Set<CartItemOptionValue>,
        val count: Int,
        val note: String,
        val merchant: Merchant,
        val language: Language?
    ) : ViewCommand<ProductDetailsView>(
        "showContent",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProductDetailsView) {
            view.showContent(product, selectedOptionValues, count, note, merchant, language)
        }
    }

    override fun setProductIsFavorite(isFavorite: Boolean) {
        val command = SetProductIsFavoriteCommand(isFavorite)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.setProductIsFavorite(isFavorite)
        }
        viewCommands.afterApply(command)
    }

    inner class SetProductIsFavoriteCommand(
        val isFavorite: Boolean
    ) : ViewCommand<ProductDetailsView>(
        "setProductIsFavorite",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProductDetailsView) {
            view.setProductIsFavorite(isFavorite)
        }
    }

    /**
     * showContent and updateContentTranslation have different tags, so both stay queued. After
     * showContent then updateContentTranslation, a reattached view gets the full content first and
     * then the translation update.
     */
    override fun updateContentTranslation(product: Product, merchant: Merchant, language: Language?) {
        val command = UpdateContentTranslationCommand(product, merchant, language)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.updateContentTranslation(product, merchant, language)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateContentTranslationCommand(val product: Product,
                                                val merchant: Merchant,
                                                val language: Language?
                                                ) : ViewCommand<ProductDetailsView>(
        "updateContentTranslation", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProductDetailsView) {
            view.updateContentTranslation(product, merchant, language)
        }
    }

    override fun showShareDialog() {
        val command = ShowShareDialogCommand()
        // If no view is attached, the dialog command waits in the queue and runs on the next
        // attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showShareDialog()
        }
        // After views run it, the one-execution strategy removes the command from the queue, so a
        // recreated screen does not open the dialog again.
        viewCommands.afterApply(command)
    }

    inner class ShowShareDialogCommand : ViewCommand<ProductDetailsView>(
        "showShareDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProductDetailsView) {
            view.showShareDialog()
        }
    }
}
