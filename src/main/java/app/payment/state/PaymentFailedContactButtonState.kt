/*
 * Pairs the text and link of a contact button for the failed-payment state.
 */
package app.payment.state

data class PaymentFailedContactButtonState(
    val text: String,
    val link: String,
)
