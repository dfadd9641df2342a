/*
 * Derives the wallet UI state for one set of input flags. The warning and applicability states
 * come from the rule methods below, and visibility is passed to the injected calculator unchanged.
 * create bundles the three results into one WalletOutputParams. Both rule methods are public and
 * read only the input flags.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment.wallet.creators

import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletApplicabilityState
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator.WalletInputParams
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator.WalletOutputParams
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletVisibilityCalculator
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletWarningState

class TaxiWalletStateCreator(private val visibilityCalculator: WalletVisibilityCalculator) : WalletStateCreator {

    override fun create(params: WalletInputParams): WalletOutputParams {

        return WalletOutputParams(
                warningState = createWalletWarningState(params),
                applicabilityState = createWalletApplicabilityState(params),
                visibilityState = visibilityCalculator.calculate(params)
        )
    }

    /**
     * Branches are tried in order and the first match wins, and every warning needs payment
     * methods present. For example, payment methods present, a balance that is not positive and
     * the wallet available give WALLET_NOT_ENOUGH_PM_PRESENT. A positive balance without partial
     * coverage falls through to Hidden.
     */
    fun createWalletWarningState(params: WalletInputParams): WalletWarningState {
        return when {
            params.isHasPaymentMethods && params.isPositiveBalance && params.isPartialWalletCostCoverage -> {
                WalletWarningState.Available(WalletWarningState.Reason.WALLET_PARTIAL_COVERAGE)
            }
            params.isHasPaymentMethods && !params.isPositiveBalance && params.isWalletAvailable -> {
                WalletWarningState.Available(WalletWarningState.Reason.WALLET_NOT_ENOUGH_PM_PRESENT)
            }
            params.isHasPaymentMethods && !params.isPositiveBalance && !params.isWalletAvailable -> {
                WalletWarningState.Available(WalletWarningState.Reason.WALLET_BALANCE_SHOULD_BE_POSITIVE)
            }
            else -> WalletWarningState.Hidden
        }
    }

    /**
     * Applicable needs both payment methods and a positive balance. Any other combination hides
     * it, including a positive balance with no payment methods.
     */
    fun createWalletApplicabilityState(params: WalletInputParams): WalletApplicabilityState {
        return when {
            params.isHasPaymentMethods && params.isPositiveBalance -> WalletApplicabilityState.Applicable
            else -> WalletApplicabilityState.Hidden
        }
    }
}
