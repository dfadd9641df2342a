/*
 * Builds wallet states for an already placed order. Its warning chain matches the order-to-me
 * creator for the payment-method cases and adds one balance-only case when there are no payment
 * methods. Applicability and visibility use the same rules as the other order creators.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment.wallet.creators

import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletApplicabilityState
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator.WalletInputParams
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator.WalletOutputParams
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletVisibilityCalculator
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletWarningState

class PlacedOrderWalletStateCreator(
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
     * Branches are tried in order. Payment methods with a positive balance but without partial
     * coverage fall through to Hidden, because the later branch needs no payment methods.
     */
    fun createWalletWarningState(params: WalletInputParams): WalletWarningState {
        return if (params.isHasPaymentMethods &&
            params.isPositiveBalance &&
            params.isPartialWalletCostCoverage
        ) {
            WalletWarningState.Available(WalletWarningState.Reason.WALLET_PARTIAL_COVERAGE)
        } else if (params.isHasPaymentMethods &&
            !params.isPositiveBalance &&
            params.isWalletAvailable
        ) {
            WalletWarningState.Available(WalletWarningState.Reason.WALLET_NOT_ENOUGH_PM_PRESENT)
        } else if (params.isHasPaymentMethods &&
            !params.isPositiveBalance &&
            !params.isWalletAvailable
        ) {
            WalletWarningState.Available(WalletWarningState.Reason.WALLET_BALANCE_SHOULD_BE_POSITIVE)
        } else if (!params.isHasPaymentMethods && !params.isPositiveBalance) {
            WalletWarningState.Available(WalletWarningState.Reason.WALLET_NOT_ENOUGH_NO_PM)
        } else {
            WalletWarningState.Hidden
        }
    }

    /**
     * Applicable only when payment methods exist and the balance is positive; every other
     * combination is Hidden.
     */
    fun createWalletApplicabilityState(params: WalletInputParams): WalletApplicabilityState {
        return if (params.isHasPaymentMethods && params.isPositiveBalance) {
            WalletApplicabilityState.Applicable
        } else {
            WalletApplicabilityState.Hidden
        }
    }
}
