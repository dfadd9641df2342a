/*
 * Declares the commands the checkout presenter sends to its screen: checkout figures with payment
 * parts and a warning state, upgrade figures, the action button, the screen mode and a banner's
 * visibility. Every command is marked AddToEndSingle, so a view that attaches later gets only the
 * latest call of each command replayed.
 */
package com.ixbevex.wallet.presentation.subscriptions.checkout

import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentPart

import java.math.BigDecimal

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface SubscriptionCheckoutView : MvpView {

    @AddToEndSingle
    fun showCheckoutInfo(
        subscriptionName: String,
        cost: BigDecimal,
        subscriptionFee: BigDecimal,
        walletBalance: BigDecimal,
        paymentParts: List<PaymentPart>,
        displayedPaymentMethod: PaymentMethod?,
        paymentMethodWarningState: PaymentMethodWarningState,
        vatPercent: BigDecimal
    )

    @AddToEndSingle
    fun setActionButtonState(isEnabled: Boolean)

    @AddToEndSingle
    fun setScreenState(state: SubscriptionCheckoutScreenState)

    @AddToEndSingle
    fun showUpgradeSubscriptionInfo(
            subscriptionName: String,
            firstPayment: BigDecimal,
            monthlyPayment: BigDecimal,
            nextPaymentDate: Long?
    )

    @AddToEndSingle
    fun setTabbyRegistrationBannerState(isVisible: Boolean)

}
