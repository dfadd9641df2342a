/*
 * Decides whether the wallet row is shown, using order parameters and wallet info. Branches are
 * tried in order and the first match wins.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment.wallet

import com.ixbevex.coreentity.entity.payment.PaymentSourceWalletInfo
import com.ixbevex.paymentmethods.entity.PaymentOrderParams
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator.WalletInputParams

import javax.inject.Inject

class WalletVisibilityCalculator @Inject constructor() {
    fun calculate(params: WalletInputParams): WalletVisibilityState {
        return when {
            // A simple order with isShowWallet set is visible whatever walletInfo holds. For
            // example, Simple with walletInfo NotApplicable gives Visible, while Checkout with
            // NotApplicable gives Hidden.
            params.paymentParams.walletDisplayParams.isShowWallet &&
                    params.paymentParams.orderParams is PaymentOrderParams.Simple -> WalletVisibilityState.Visible
            params.walletInfo is PaymentSourceWalletInfo.Available -> WalletVisibilityState.Visible
            // A wallet with insufficient funds is still shown, even though creators such as the
            // subscription one mark it Hidden for applicability.
            params.walletInfo is PaymentSourceWalletInfo.UnavailableInsufficientFunds -> WalletVisibilityState.Visible
            else -> WalletVisibilityState.Hidden
        }
    }
}
