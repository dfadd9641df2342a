/*
 * Callers pack payment flags and wallet data into the input, whose derived properties summarise
 * coverage and balance, and get back warning, applicability and visibility states for the wallet
 * option.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment.wallet

import com.ixbevex.coreentity.entity.payment.PaymentSourceWalletInfo
import com.ixbevex.coreentity.entity.payment.PaymentSourcesWalletCostCoverage
import com.ixbevex.coreentity.utils.extensions.isGreaterThanValue
import com.ixbevex.coreentity.utils.extensions.isNegative
import com.ixbevex.paymentmethods.entity.SelectPaymentParams

import java.math.BigDecimal

interface WalletStateCreator {

    fun create(params: WalletInputParams): WalletOutputParams

    data class WalletInputParams(
        val isHasCardOrCashAsPaymentMethod: Boolean,
        val isTabbyAvailable: Boolean,
        val isCashDisabledDueToCartCap: Boolean,
        val isWalletAvailable: Boolean,
        val isCashAvailableOnSystemLevel: Boolean,
        val walletInfo: PaymentSourceWalletInfo,
        val paymentParams: SelectPaymentParams,
    ) {

        /**
         * False when walletInfo is not Available, since the safe cast yields null and null never
         * equals PARTIAL.
         */
        val isPartialWalletCostCoverage =
            (walletInfo as? PaymentSourceWalletInfo.Available)
                ?.walletCostCoverage == PaymentSourcesWalletCostCoverage.PARTIAL

        /**
         * Because == binds tighter than ||, this means card or cash is present, or an Available
         * wallet has FULL coverage.
         */
        val isHasPaymentMethods =
            isHasCardOrCashAsPaymentMethod ||
                (walletInfo as? PaymentSourceWalletInfo.Available)
                    ?.walletCostCoverage == PaymentSourcesWalletCostCoverage.FULL

        /**
         * Strictly above zero, so a zero balance counts neither as positive nor as debt.
         */
        val isPositiveBalance =
            walletInfo.walletBalance.isGreaterThanValue(BigDecimal.ZERO)

        val isUserHasDebt =
            walletInfo.walletBalance.isNegative()
    }

    data class WalletOutputParams(
        val warningState: WalletWarningState,
        val applicabilityState: WalletApplicabilityState,
        val visibilityState: WalletVisibilityState,
    )
}
