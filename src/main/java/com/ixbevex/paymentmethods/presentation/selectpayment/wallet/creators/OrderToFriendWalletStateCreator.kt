/*
 * Builds wallet warning, applicability and visibility states for checkout types sent to another
 * person. Warning and applicability come from flag checks in this class, and visibility is
 * delegated to the shared calculator. The three parts are computed independently from the same
 * input.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment.wallet.creators

import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletApplicabilityState
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator.WalletInputParams
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator.WalletOutputParams
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletVisibilityCalculator
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletWarningState

class OrderToFriendWalletStateCreator(
    private val visibilityCalculator: WalletVisibilityCalculator
) : WalletStateCreator {
    override fun create(params: WalletInputParams): WalletOutputParams {
        return WalletOutputParams(
            warningState = createWalletWarningState(params),
            applicabilityState = createWalletApplicabilityState(params),
            visibilityState = visibilityCalculator.calculate(params)
        )
    }

    /**
     * Branches are tried in order. The first three together cover every case with payment methods,
     * so the cash branch is reached only when isHasPaymentMethods is false.
     */
    fun createWalletWarningState(params: WalletInputParams): WalletWarningState {
        // Unlike the order-to-me creator, this branch does not check isPartialWalletCostCoverage.
        // Any payment methods with a positive balance give the partial coverage warning.
        return if (params.isHasPaymentMethods && params.isPositiveBalance) {
            WalletWarningState.Available(WalletWarningState.Reason.WALLET_PARTIAL_COVERAGE)
        } else if (params.isHasPaymentMethods && !params.isPositiveBalance && params.isWalletAvailable) {
            WalletWarningState.Available(WalletWarningState.Reason.WALLET_NOT_ENOUGH_PM_PRESENT)
        } else if (params.isHasPaymentMethods && !params.isPositiveBalance && !params.isWalletAvailable) {
            WalletWarningState.Available(WalletWarningState.Reason.WALLET_BALANCE_SHOULD_BE_POSITIVE)
        } else if (params.isCashAvailableOnSystemLevel) {
            WalletWarningState.Available(WalletWarningState.Reason.WALLET_ALLOWED_NO_PM_PERSON_RELATED)
        } else {
            WalletWarningState.Hidden
        }
    }

    /**
     * Uses the same condition as the first warning branch, so Applicable always comes with the
     * WALLET_PARTIAL_COVERAGE warning in this class.
     */
    fun createWalletApplicabilityState(params: WalletInputParams): WalletApplicabilityState {
        return if (params.isHasPaymentMethods && params.isPositiveBalance) {
            WalletApplicabilityState.Applicable
        } else {
            WalletApplicabilityState.Hidden
        }
    }
}
