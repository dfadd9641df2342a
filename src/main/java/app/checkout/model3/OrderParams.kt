/*
 * Describes which order a wallet payment refers to: full checkout details, a bare order id, or
 * none.
 */
package app.checkout.model3

import java.io.Serializable

sealed interface OrderParams : Serializable {
    class CheckoutOrderParams(
        val checkout: PaymentWithTopUpOrderCheckoutInfo,
    ) : OrderParams

    class OrderIdParams(val orderId: String) : OrderParams

    object NoOrderParams : OrderParams
}
