/*
 * Describes the wallet warning. It is either absent, or present with a single reason chosen by a
 * state creator's branch order.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment.wallet

sealed interface WalletWarningState {
    object Hidden : WalletWarningState

    /**
     * Each instance holds one Reason. It is a plain class, so two instances with the same reason
     * are not equal by value.
     */
    class Available(val reason: Reason) : WalletWarningState

    enum class Reason {
        WALLET_NOT_ENOUGH_PM_PRESENT,
        WALLET_NOT_ENOUGH_NO_PM,
        WALLET_PARTIAL_COVERAGE,
        WALLET_ALLOWED_NO_PM_CART_CAP,
        WALLET_ALLOWED_NO_PM_PERSON_RELATED,
        WALLET_NOT_ALLOWED_NO_PM_DELIVERY,
        WALLET_NOT_ALLOWED_NO_PM_WALLET_SWITCH_OFF,
        WALLET_BALANCE_SHOULD_BE_POSITIVE
    }
}
