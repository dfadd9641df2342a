package app.wallet

/**
 * The status of a wallet top-up payment as the top-up calls report it; PAYMENT_REQUIRED means the
 * top-up waits for the user to pay.
 */
enum class PaymentStatus2 {
    IN_PROGRESS,
    PAYMENT_REQUIRED,
    SUCCESSFUL,
    FAILED
}
