/*
 * Declares what the top-up checkout screen can show: a visibility state, the balance with the
 * top-up and an optional payment method, and a banner toggle; each call keeps only its latest
 * value for replay.
 */
package com.ixbevex.wallet.presentation.topup.checkout

import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.wallet.WalletTopUp

import java.math.BigDecimal

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface TopUpCheckoutView : MvpView {

    @AddToEndSingle
    fun showViewsVisibilityState(viewState: CheckoutViewsVisibilityState)

    @AddToEndSingle
    fun showData(balance: BigDecimal, topUp: WalletTopUp, paymentMethod: PaymentMethod?)
    @AddToEndSingle
    fun setTabbyRegistrationBannerState(isVisible: Boolean)

}
