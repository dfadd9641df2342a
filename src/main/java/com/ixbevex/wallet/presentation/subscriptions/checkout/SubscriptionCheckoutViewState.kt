/*
 * Records and forwards every SubscriptionCheckoutView call. Each override wraps its arguments in a
 * command and hands it to viewCommands.beforeApply, where the AddToEndSingle strategy drops any
 * earlier command of the same class and queues the new one. It then calls the same method on every
 * attached view and finally calls afterApply. The inner command classes hold the captured
 * arguments and replay them through apply when Moxy restores state onto a newly attached view. All
 * five methods follow this same order, so a change to a view method must be mirrored in its
 * override and in its command class.
 */
package com.ixbevex.wallet.presentation.subscriptions.checkout

import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentPart

import java.math.BigDecimal

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `SubscriptionCheckoutView$$State` : MvpViewState<SubscriptionCheckoutView>(),
    SubscriptionCheckoutView {

    override fun showCheckoutInfo(
        subscriptionName: String,
        cost: BigDecimal,
        subscriptionFee: BigDecimal,
        walletBalance: BigDecimal,
        paymentParts: List<PaymentPart>,
        displayedPaymentMethod: PaymentMethod?,
        paymentMethodWarningState: PaymentMethodWarningState,
        vatPercent: BigDecimal
    ) {
        val command = ShowCheckoutInfoCommand(
            subscriptionName,
            cost,
            subscriptionFee,
            walletBalance,
            paymentParts,
            displayedPaymentMethod,
            paymentMethodWarningState,
            vatPercent
        )
        // Recording happens before the attached-view check, so a call made while no view is
        // attached is still kept for replay on the next attach.
        viewCommands.beforeApply(command)

        // With no view attached the method returns here and afterApply is skipped; queuing the
        // command is then the only effect.
        if (views.isNullOrEmpty()) return

        // The views receive the same argument objects that the command keeps; nothing is copied,
        // so the replayed call gets these exact instances.
        views.forEach {
            it.showCheckoutInfo(
                subscriptionName,
                cost,
                subscriptionFee,
                walletBalance,
                paymentParts,
                displayedPaymentMethod,
                paymentMethodWarningState,
                vatPercent
            )
        }
        viewCommands.afterApply(command)
    }

    override fun setActionButtonState(isEnabled: Boolean) {
        val command = SetActionButtonStateCommand(isEnabled)
        // Calling this twice, first with true and then with false, leaves only the false command
        // queued, because both calls build the same command class.
        viewCommands.beforeApply(command)

        if (views.isNullOrEmpty()) return

        views.forEach {
            it.setActionButtonState(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    override fun setScreenState(state: SubscriptionCheckoutScreenState) {
        val command = SetScreenStateCommand(state)
        // Screen states replace each other in the queue: after Loading and then Content, only
        // Content is replayed, and a FullScreenError keeps its binder alive until a newer screen
        // state replaces it.
        viewCommands.beforeApply(command)

        if (views.isNullOrEmpty()) return

        views.forEach {
            it.setScreenState(state)
        }
        viewCommands.afterApply(command)
    }

    override fun showUpgradeSubscriptionInfo(
        subscriptionName: String,
        firstPayment: BigDecimal,
        monthlyPayment: BigDecimal,
        nextPaymentDate: Long?
    ) {
        val command = ShowUpgradeSubscriptionInfoCommand(
                subscriptionName,
                firstPayment,
                monthlyPayment,
                nextPaymentDate
        )
        // The upgrade info is queued separately from showCheckoutInfo because it is a different
        // command class, so both can be replayed together.
        viewCommands.beforeApply(command)

        if (views.isNullOrEmpty()) return

        views.forEach {
            it.showUpgradeSubscriptionInfo(
                    subscriptionName,
                    firstPayment,
                    monthlyPayment,
                    nextPaymentDate
            )
        }
        viewCommands.afterApply(command)
    }

    override fun setTabbyRegistrationBannerState(isVisible: Boolean) {
        val command = SetTabbyRegistrationBannerStateCommand(isVisible)
        viewCommands.beforeApply(command)

        if (views.isNullOrEmpty()) return

        views.forEach {
            it.setTabbyRegistrationBannerState(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string matches the view method name, and the strategy class passed alongside it
     * decides how this command is queued.
     */
    inner class SetTabbyRegistrationBannerStateCommand(val isVisible:Boolean) : ViewCommand<SubscriptionCheckoutView>("setTabbyRegistrationBannerState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionCheckoutView) {
            view.setTabbyRegistrationBannerState(isVisible)
        }
    }

    /**
     * Holds the upgrade figures; nextPaymentDate may be null and is handed to the view unchanged.
     */
    inner class ShowUpgradeSubscriptionInfoCommand(
            val subscriptionName: String,
            val firstPayment: BigDecimal,
            val monthlyPayment: BigDecimal,
            val nextPaymentDate: Long?
    ) : ViewCommand<SubscriptionCheckoutView>(
            "showUpgradeSubscriptionInfo", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SubscriptionCheckoutView) {
            view.showUpgradeSubscriptionInfo(subscriptionName, firstPayment, monthlyPayment, nextPaymentDate)
        }

    }

    /**
     * Keeps the last screen state so a view that reattaches returns to the same loading, content
     * or error mode.
     */
    inner class SetScreenStateCommand(
        val state: SubscriptionCheckoutScreenState
    ) : ViewCommand<SubscriptionCheckoutView>(
        "setScreenState", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SubscriptionCheckoutView) {
            view.setScreenState(state)
        }
    }

    /**
     * Keeps the last enabled flag of the action button for replay.
     */
    inner class SetActionButtonStateCommand(
        val isEnabled: Boolean
    ) : ViewCommand<SubscriptionCheckoutView>(
        "setActionButtonState", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SubscriptionCheckoutView) {
            view.setActionButtonState(isEnabled)
        }

    }

    /**
     * Carries all eight checkout values, including the nullable displayed payment method and the
     * warning state, in the same order as the view method.
     */
    inner class ShowCheckoutInfoCommand(
        val subscriptionName: String,
        val cost: BigDecimal,
        val subscriptionFee: BigDecimal,
        val walletBalance: BigDecimal,
        val paymentParts: List<PaymentPart>,
        val displayedPaymentMethod: PaymentMethod?,
        val paymentMethodWarningState: PaymentMethodWarningState,
        val vatPercent: BigDecimal
    ) : ViewCommand<SubscriptionCheckoutView>(
        "showCheckoutInfo", AddToEndSingleStrategy::class.java
    ) {
        /**
         * Replays the values captured when showCheckoutInfo was called, not any newer ones.
         */
        override fun apply(view: SubscriptionCheckoutView) {
            view.showCheckoutInfo(
                subscriptionName,
                cost,
                subscriptionFee,
                walletBalance,
                paymentParts,
                displayedPaymentMethod,
                paymentMethodWarningState,
                vatPercent
            )
        }

    }
}
