/*
 * Builds wallet states for wallet subscription checkouts. Warnings come from flag checks like the
 * other creators. Applicability, unlike the other creators, is decided from walletInfo and its
 * cost coverage together with the available payment options. Visibility is delegated to the shared
 * calculator, so a wallet with insufficient funds can be visible while its applicability is
 * Hidden.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment.wallet.creators

import com.ixbevex.coreentity.entity.payment.PaymentSourceWalletInfo
import com.ixbevex.coreentity.entity.payment.PaymentSourcesWalletCostCoverage
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletApplicabilityState
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator.WalletInputParams
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator.WalletOutputParams
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletVisibilityCalculator
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletWarningState

class SubscriptionWalletStateCreator(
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
     * The first three branches cover the cases with payment methods. The next two handle no
     * payment methods, split by isWalletAvailable.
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
            (params.isPartialWalletCostCoverage || !params.isPositiveBalance) &&
            params.isWalletAvailable
        ) {
            WalletWarningState.Available(WalletWarningState.Reason.WALLET_NOT_ENOUGH_NO_PM)
        } else if (!params.isHasPaymentMethods &&
            (params.isPartialWalletCostCoverage || !params.isPositiveBalance) &&
            !params.isWalletAvailable
        ) {
            WalletWarningState.Available(WalletWarningState.Reason.WALLET_NOT_ALLOWED_NO_PM_WALLET_SWITCH_OFF)
        } else {
            WalletWarningState.Hidden
        }
    }

    /**
     * This ignores isHasPaymentMethods and isPositiveBalance, so applicability can differ from
     * what the warning branches imply.
     */
    fun createWalletApplicabilityState(params: WalletInputParams): WalletApplicabilityState {
        return when (params.walletInfo) {
            is PaymentSourceWalletInfo.Available -> {
                // There is no else here, so the compiler requires both FULL and PARTIAL to be
                // handled; a new coverage value needs a branch.
                when (params.walletInfo.walletCostCoverage) {
                    PaymentSourcesWalletCostCoverage.FULL -> {
                        // Full coverage is applicable with either Tabby or a card or cash method.
                        // For example, Tabby alone with no card or cash gives Applicable.
                        if (params.isTabbyAvailable || params.isHasCardOrCashAsPaymentMethod) {
                            WalletApplicabilityState.Applicable
                        } else {
                            WalletApplicabilityState.Hidden
                        }
                    }
                    PaymentSourcesWalletCostCoverage.PARTIAL -> {
                        // For partial coverage isTabbyAvailable is not consulted; without a card
                        // or cash method the result is Hidden.
                        if (params.isHasCardOrCashAsPaymentMethod) {
                            WalletApplicabilityState.Applicable
                        } else {
                            WalletApplicabilityState.Hidden
                        }
                    }
                }
            }
            is PaymentSourceWalletInfo.NotApplicable,
            is PaymentSourceWalletInfo.UnavailableDueOrderType,
            is PaymentSourceWalletInfo.UnavailableInsufficientFunds,
            -> {
                WalletApplicabilityState.Hidden
            }
        }
    }
}
