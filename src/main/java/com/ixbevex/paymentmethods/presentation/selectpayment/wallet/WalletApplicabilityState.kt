package com.ixbevex.paymentmethods.presentation.selectpayment.wallet

/**
 * Closed set of wallet applicability outcomes, so a when over it needs no else branch.
 */
sealed interface WalletApplicabilityState {

    /**
     * Wallet is applicable as a payment method.
     */
    object Applicable : WalletApplicabilityState

    /**
     * Wallet is not applicable and is hidden.
     */
    object Hidden : WalletApplicabilityState
}
