/*
 * Sealed order states that share an order id: payment still required, carrying its request id, or
 * finished.
 */
package app.checkout.model

sealed interface OrderState {
    val orderId: String

    data class PaymentRequired(
        override val orderId: String,
        val taskId: String,
        val paymentRequestId: String
    ) : OrderState

    data class OrderFinished(
        override val orderId: String,
        val taskId: String,
    ) : OrderState
}
