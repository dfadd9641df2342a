/*
 * Fallback creator used for simple orders and unmatched checkout types. It suppresses warnings and
 * applicability and keeps only the shared visibility rule.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment.wallet.creators

import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletApplicabilityState
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator.WalletInputParams
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator.WalletOutputParams
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletVisibilityCalculator
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletWarningState

class DefaultWalletStateCreator(
    private val visibilityCalculator: WalletVisibilityCalculator
) : WalletStateCreator {
    /**
     * The warning and applicability states are always Hidden here. Only visibility depends on the
     * input, for example through the Simple plus isShowWallet rule in WalletVisibilityCalculator.
     */
    override fun create(params: WalletInputParams): WalletOutputParams {
        return WalletOutputParams(
            warningState = WalletWarningState.Hidden,
            applicabilityState = WalletApplicabilityState.Hidden,
            visibilityState = visibilityCalculator.calculate(params)
        )
    }
}
