/*
 * Records each view call as a command in the Moxy command queue before forwarding it to every
 * attached view, so a view that attaches later can be brought to the same state by replaying the
 * queue. All three commands use AddToEndSingleStrategy, which keeps only the latest command of
 * each class; for example, two showData calls leave just the second one queued. Each command
 * stores its arguments and replays them through apply.
 */
package com.ixbevex.wallet.presentation.topup.checkout

import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.wallet.WalletTopUp

import java.math.BigDecimal

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `TopUpCheckoutView$$State` : MvpViewState<TopUpCheckoutView>(), TopUpCheckoutView {
    override fun showViewsVisibilityState(viewState: CheckoutViewsVisibilityState) {
        val command = ShowViewsVisibilityStateCommand(viewState)
        viewCommands.beforeApply(command)
        // The command is queued by beforeApply before this check, so it is kept for replay even
        // when no view is attached; afterApply runs only after live views received the call.
        if (hasNotView()) return
        views.forEach { it.showViewsVisibilityState(viewState) }
        viewCommands.afterApply(command)
    }

    override fun showData(balance: BigDecimal, topUp: WalletTopUp, paymentMethod: PaymentMethod?) {
        val command = ShowDataCommand(balance, topUp, paymentMethod)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showData(balance, topUp, paymentMethod) }
        viewCommands.afterApply(command)
    }

    override fun setTabbyRegistrationBannerState(isVisible: Boolean) {
        val command = SetTabbyRegistrationBannerStateCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setTabbyRegistrationBannerState(isVisible) }
        viewCommands.afterApply(command)
    }

    /**
     * Replayed on attach with the last visibility state passed in.
     */
    inner class ShowViewsVisibilityStateCommand(@JvmField val viewState: CheckoutViewsVisibilityState) :
        ViewCommand<TopUpCheckoutView>("showViewsVisibilityState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TopUpCheckoutView) {
            view.showViewsVisibilityState(viewState)
        }
    }

    inner class ShowDataCommand(@JvmField val balance: BigDecimal, @JvmField val topUp: WalletTopUp, @JvmField val paymentMethod: PaymentMethod?) :
        ViewCommand<TopUpCheckoutView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TopUpCheckoutView) {
            view.showData(balance, topUp, paymentMethod)
        }
    }

    inner class SetTabbyRegistrationBannerStateCommand(@JvmField val isVisible: Boolean) :
        ViewCommand<TopUpCheckoutView>("setTabbyRegistrationBannerState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TopUpCheckoutView) {
            view.setTabbyRegistrationBannerState(isVisible)
        }
    }
}
