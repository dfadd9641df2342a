package com.ixbevex.wallet.presentation.subscriptions.checkout

/**
 * Selects which payment-method warning text the checkout screen shows, if any.
 */
enum class PaymentMethodWarningState {

    /**
     * Don't show any warning text
     */
    HIDDEN,

    WALLET_ONLY,

    WITH_CC;
}
