/*
 * Builds wallet states for checkout types delivered to the buyer. Warnings follow a long ordered
 * chain of flag checks, applicability needs payment methods and a positive balance, and visibility
 * is delegated to the shared calculator. Because the branches overlap, their order decides which
 * reason wins.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment.wallet.creators

import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletApplicabilityState
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator.WalletInputParams
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator.WalletOutputParams
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletVisibilityCalculator
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletWarningState

class OrderToMeWalletStateCreator(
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
     * If payment methods exist with a positive balance but no partial coverage, none of the first
     * three branches match. Every later branch needs no payment methods, so the result is Hidden.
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
        } else if (!params.isHasPaymentMethods &&
            params.isCashDisabledDueToCartCap &&
            params.isWalletAvailable
        ) {
            WalletWarningState.Available(WalletWarningState.Reason.WALLET_ALLOWED_NO_PM_CART_CAP)
        } else if (!params.isHasPaymentMethods &&
            params.isCashDisabledDueToCartCap &&
            !params.isWalletAvailable
        ) {
            WalletWarningState.Available(WalletWarningState.Reason.WALLET_NOT_ALLOWED_NO_PM_DELIVERY)
        } else if (!params.isHasPaymentMethods && !params.isCashAvailableOnSystemLevel) {
            WalletWarningState.Hidden
        } else if (!params.isHasPaymentMethods &&
            params.isUserHasDebt &&
            params.isWalletAvailable
        ) {
            WalletWarningState.Available(WalletWarningState.Reason.WALLET_NOT_ENOUGH_NO_PM)
        } else if (!params.isHasPaymentMethods &&
            params.isUserHasDebt &&
            !params.isWalletAvailable
        ) {
            WalletWarningState.Available(WalletWarningState.Reason.WALLET_NOT_ALLOWED_NO_PM_WALLET_SWITCH_OFF)
        } else {
            WalletWarningState.Hidden
        }
    }

    /**
     * Applicable whenever payment methods exist and the balance is positive, even when
     * isPartialWalletCostCoverage is false and no warning is shown.
     */
    fun createWalletApplicabilityState(params: WalletInputParams): WalletApplicabilityState {
        return if (params.isHasPaymentMethods && params.isPositiveBalance) {
            WalletApplicabilityState.Applicable
        } else {
            WalletApplicabilityState.Hidden
        }
    }
}
