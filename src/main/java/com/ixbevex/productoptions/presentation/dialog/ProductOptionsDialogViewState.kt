/*
 * Sits between the presenter and any attached dialog views and turns each view call into a command
 * object. Every method first records its command in the queue. Only if a view is attached does it
 * apply the command to each view and let the queue finish it. With no view attached the call
 * returns right after queuing, so the command waits for the next view to attach; the strategy
 * class given to each command decides what stays queued.
 */
package com.ixbevex.productoptions.presentation.dialog

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.locale.Language

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `ProductOptionsDialogView$$State` : MvpViewState<ProductOptionsDialogView>(),
    ProductOptionsDialogView {

    override fun close() {

        val viewCommand = CloseCommand()
        // Queued before the view check, so a close issued while no view is attached still reaches
        // the next view; the one-execution strategy drops it once it has run.
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun updateProductTranslation(product: Product?, language: Language) {

        val viewCommand = UpdateProductTranslationCommand(product, language)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateProductTranslation(product, language)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun showProduct(
        product: Product?,
        count: Int,
        note: String,
        options: Set<CartItemOptionValue>,
        language: Language
    ) {
        // Captures every argument so the command can be replayed unchanged to a view that attaches
        // later; AddToEndSingle drops any earlier showProduct from the queue.
        val viewCommand =
            ShowProductCommand(product, count, note, options, language)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProduct(product, count, note, options, language)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class CloseCommand : ViewCommand<ProductOptionsDialogView>(
        "close",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProductOptionsDialogView) {
            view.close()
        }
    }

    /**
     * Replaying on attach applies only the newest product and language, since AddToEndSingle keeps
     * a single entry of this command.
     */
    inner class UpdateProductTranslationCommand(
        val product: Product?,
        val language: Language
    ) :
        ViewCommand<ProductOptionsDialogView>(
            "updateProductTranslation",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ProductOptionsDialogView) {
            view.updateProductTranslation(product, language)
        }
    }

    inner class ShowProductCommand(
        val product: Product?,
        val count: Int,
        val note: String,
        val options: Set<CartItemOptionValue>,
        val language: Language
    ) :
        ViewCommand<ProductOptionsDialogView>(
            "showProduct",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ProductOptionsDialogView) {
            view.showProduct(
                product,
                count,
                note,
                options,
                language
            )
        }
    }
}
