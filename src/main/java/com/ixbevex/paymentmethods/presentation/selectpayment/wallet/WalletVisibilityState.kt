/*
 * Gives a two-value shown or hidden result for the wallet row.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment.wallet

sealed interface WalletVisibilityState {
    object Visible : WalletVisibilityState
    object Hidden : WalletVisibilityState
}
