/*
 * Classifies the wallet's state for a checkout into four cases that all carry the balance. Only
 * Available adds the cost coverage, so callers must match the variant to read it.
 */
package com.ixbevex.coreentity.entity.payment

import java.math.BigDecimal

sealed interface PaymentSourceWalletInfo {
    val walletBalance: BigDecimal

    data class Available(
        override val walletBalance: BigDecimal,
        val walletCostCoverage: PaymentSourcesWalletCostCoverage
    ) : PaymentSourceWalletInfo

    data class UnavailableDueOrderType(
        override val walletBalance: BigDecimal
    ) : PaymentSourceWalletInfo

    data class UnavailableInsufficientFunds(
        override val walletBalance: BigDecimal
    ) : PaymentSourceWalletInfo

    data class NotApplicable(
        override val walletBalance: BigDecimal
    ) : PaymentSourceWalletInfo
}
