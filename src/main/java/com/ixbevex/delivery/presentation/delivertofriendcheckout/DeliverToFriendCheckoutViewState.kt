/*
 * Keeps the checkout screen's state for Moxy: each call is stored in viewCommands and passed
 * straight to any attached views. Every method follows the same order. It builds the command, lets
 * its strategy update the queue in beforeApply, returns early when no view is attached, calls each
 * view, and then lets the strategy clean up in afterApply. AddToEndSingleStrategy keeps one latest
 * command per class. The four commands tagged "content" keep one latest command among themselves.
 * OneExecutionStateStrategy commands are dropped once a view has run them.
 */
package com.ixbevex.delivery.presentation.delivertofriendcheckout

import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.coreentity.entity.payment.CashAvailabilityStatus
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.delivery.entity.CheckoutCartItem
import com.ixbevex.delivery.entity.PromoCodeStatus
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import java.math.BigDecimal

// Records each view call as a command and forwards it to the attached views.
class `DeliverToFriendCheckoutView$$State` : MvpViewState<DeliverToFriendCheckoutView>(), DeliverToFriendCheckoutView {

    /**
     * showLoading, showProgress and showConfirmationProgress each keep only their latest flag:
     * showLoading(true) followed by showLoading(false) leaves a single command holding false, so a
     * reattached view is not sent the stale true.
     */
    override fun showLoading(isShow: Boolean) {
        val command = ShowLoadingCommand(isShow)
        viewCommands.beforeApply(command)
        // Returning here leaves the command queued without running afterApply, and Moxy applies
        // the queue when a view attaches, so a call made while detached still reaches the screen.
        if (hasNotView()) return
        for (view in views) view.showLoading(isShow)
        // afterApply does nothing for the replace-style strategies but removes OneExecution
        // commands, so it must run only after the views have been called.
        viewCommands.afterApply(command)
    }
    inner class ShowLoadingCommand(val isShow: Boolean) : ViewCommand<DeliverToFriendCheckoutView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeliverToFriendCheckoutView) = view.showLoading(isShow)
    }

    override fun showProgress(isShow: Boolean) {
        val command = ShowProgressCommand(isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(isShow)
        viewCommands.afterApply(command)
    }
    inner class ShowProgressCommand(val isShow: Boolean) : ViewCommand<DeliverToFriendCheckoutView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeliverToFriendCheckoutView) = view.showProgress(isShow)
    }

    override fun showConfirmationProgress(isShow: Boolean) {
        val command = ShowConfirmationProgressCommand(isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showConfirmationProgress(isShow)
        viewCommands.afterApply(command)
    }
    inner class ShowConfirmationProgressCommand(val isShow: Boolean) : ViewCommand<DeliverToFriendCheckoutView>("showConfirmationProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeliverToFriendCheckoutView) = view.showConfirmationProgress(isShow)
    }

    /**
     * All sixteen arguments pass through unchanged, and the nullable paymentMethod, clientBalance
     * and cashAvailabilityStatus are stored and replayed as null when absent.
     */
    override fun showCheckout(merchant: Merchant, cartItems: List<CheckoutCartItem>, friendContact: Contact,
                              charges: Charges, costs: OrderCosts, paymentMethod: PaymentMethod?,
                              paymentParts: List<PaymentPart>, promoCodeStatus: PromoCodeStatus,
                              isShowPayNowWarning: Boolean, is3dsRequired: Boolean,
                              isUseWalletBalance: Boolean, clientBalance: BigDecimal?,
                              isSurprise: Boolean, isPlaceButtonEnabled: Boolean,
                              cashAvailabilityStatus: CashAvailabilityStatus?, isShowTabbyBanner: Boolean) {
        // apply repeats this argument order, so a parameter added to the interface must go in the
        // same position in the constructor, in this call, in the direct view call and in apply.
        val command = ShowCheckoutCommand(merchant, cartItems, friendContact, charges, costs, paymentMethod, paymentParts, promoCodeStatus, isShowPayNowWarning, is3dsRequired, isUseWalletBalance, clientBalance, isSurprise, isPlaceButtonEnabled, cashAvailabilityStatus, isShowTabbyBanner)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showCheckout(merchant, cartItems, friendContact, charges, costs, paymentMethod, paymentParts, promoCodeStatus, isShowPayNowWarning, is3dsRequired, isUseWalletBalance, clientBalance, isSurprise, isPlaceButtonEnabled, cashAvailabilityStatus, isShowTabbyBanner)
        viewCommands.afterApply(command)
    }
    /**
     * This command uses the tag "content" instead of its method name, so AddToEndSingleTagStrategy
     * removes any queued command with that tag, including the three error commands below, before
     * adding this one.
     */
    inner class ShowCheckoutCommand(
        val merchant : Merchant, val cartItems: List<CheckoutCartItem>, val friendContact: Contact,
        val charges: Charges, val costs: OrderCosts, val paymentMethod: PaymentMethod?,
        val paymentParts: List<PaymentPart>, val promoCodeStatus: PromoCodeStatus,
        val isShowPayNowWarning : Boolean, val is3dsRequired: Boolean,
        val isUseWalletBalance: Boolean, val clientBalance: BigDecimal?,
        val isSurprise: Boolean, val isPlaceButtonEnabled: Boolean,
        val cashAvailabilityStatus: CashAvailabilityStatus?, val isShowTabbyBanner: Boolean
    ) : ViewCommand<DeliverToFriendCheckoutView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: DeliverToFriendCheckoutView) = view.showCheckout(merchant, cartItems, friendContact, charges, costs, paymentMethod, paymentParts,
            promoCodeStatus, isShowPayNowWarning, is3dsRequired, isUseWalletBalance, clientBalance, isSurprise,
            isPlaceButtonEnabled, cashAvailabilityStatus, isShowTabbyBanner)
    }

    /**
     * If showCheckout is followed by showNetworkError, only the network error command remains
     * under "content", so a view attaching later is sent the error and not the earlier checkout
     * content.
     */
    override fun showNetworkError() {
        val command = ShowNetworkErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNetworkError()
        viewCommands.afterApply(command)
    }
    inner class ShowNetworkErrorCommand : ViewCommand<DeliverToFriendCheckoutView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: DeliverToFriendCheckoutView) = view.showNetworkError()
    }

    /**
     * showServerError likewise replaces whichever "content" command came before it, and a later
     * showCheckout replaces it in turn.
     */
    override fun showServerError() {
        val command = ShowServerErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showServerError()
        viewCommands.afterApply(command)
    }
    inner class ShowServerErrorCommand : ViewCommand<DeliverToFriendCheckoutView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: DeliverToFriendCheckoutView) = view.showServerError()
    }

    /**
     * showProductsNotAvailableError is the fourth command under "content", so it also takes the
     * place of the checkout content or of another error in the replay queue.
     */
    override fun showProductsNotAvailableError() {
        val command = ShowProductsNotAvailableErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProductsNotAvailableError()
        viewCommands.afterApply(command)
    }
    inner class ShowProductsNotAvailableErrorCommand : ViewCommand<DeliverToFriendCheckoutView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: DeliverToFriendCheckoutView) = view.showProductsNotAvailableError()
    }

    override fun showConfirmationMessage() {
        val command = ShowConfirmationMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showConfirmationMessage()
        viewCommands.afterApply(command)
    }
    inner class ShowConfirmationMessageCommand : ViewCommand<DeliverToFriendCheckoutView>("showConfirmationMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeliverToFriendCheckoutView) = view.showConfirmationMessage()
    }

    override fun showOrderCreationForbiddenMessage() {
        val command = ShowOrderCreationForbiddenMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showOrderCreationForbiddenMessage()
        viewCommands.afterApply(command)
    }
    /**
     * Each call creates its own command. Two calls made while no view is attached both stay
     * queued, both run on attach, and both are removed afterwards.
     */
    inner class ShowOrderCreationForbiddenMessageCommand() : ViewCommand<DeliverToFriendCheckoutView>("showOrderCreationForbiddenMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeliverToFriendCheckoutView) = view.showOrderCreationForbiddenMessage()
    }

    /**
     * hideMinBasketCost and showMinBasketCost are different command classes, so neither removes
     * the other, and a reattached view receives both, ordered by their latest calls.
     */
    override fun hideMinBasketCost() {
        val command = HideMinBasketCostCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideMinBasketCost()
        viewCommands.afterApply(command)
    }
    inner class HideMinBasketCostCommand : ViewCommand<DeliverToFriendCheckoutView>("hideMinBasketCost", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeliverToFriendCheckoutView) = view.hideMinBasketCost()
    }

    /**
     * showMinBasketCost(50, 20) followed by showMinBasketCost(50, 5) leaves only the second
     * command queued, so a reattached view is replayed with 50 and 5.
     */
    override fun showMinBasketCost(minBasketCost: BigDecimal, costToReachMinBasket: BigDecimal) {
        val command = ShowMinBasketCostCommand(minBasketCost, costToReachMinBasket)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showMinBasketCost(minBasketCost, costToReachMinBasket)
        viewCommands.afterApply(command)
    }
    inner class ShowMinBasketCostCommand(val minBasketCost: BigDecimal, val costToReachMinBasket: BigDecimal) : ViewCommand<DeliverToFriendCheckoutView>("showMinBasketCost", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeliverToFriendCheckoutView) = view.showMinBasketCost(minBasketCost, costToReachMinBasket)
    }

    /**
     * The order id is stored in the command, so a view attaching later still receives the id the
     * call was made with.
     */
    override fun showPaymentDebtInProgress(orderId: String) {
        val command = ShowPaymentDebtInProgressCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showPaymentDebtInProgress(orderId)
        viewCommands.afterApply(command)
    }
    inner class ShowPaymentDebtInProgressCommand(val orderId: String) : ViewCommand<DeliverToFriendCheckoutView>("showPaymentDebtInProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeliverToFriendCheckoutView) = view.showPaymentDebtInProgress(orderId)
    }

    /**
     * showPaymentDebtFailed and showPaymentDebtInProgress are separate OneExecution commands, so
     * queued calls of both run in the order they were made.
     */
    override fun showPaymentDebtFailed(orderId: String) {
        val command = ShowPaymentDebtFailedCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showPaymentDebtFailed(orderId)
        viewCommands.afterApply(command)
    }
    inner class ShowPaymentDebtFailedCommand(val orderId: String) : ViewCommand<DeliverToFriendCheckoutView>("showPaymentDebtFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeliverToFriendCheckoutView) = view.showPaymentDebtFailed(orderId)
    }
}
