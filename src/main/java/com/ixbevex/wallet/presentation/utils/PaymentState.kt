package com.ixbevex.wallet.presentation.utils

/**
 * Data class container for payment state and corresponding payment request id
 */
data class PaymentState<S>(
    val paymentRequestId: String,
    val paymentState: S
)
