/*
 * Models what a payment targets: full checkout info, a bare order id, or nothing, and sealing lets
 * a `when` cover all three cases.
 */
package payment.checkout.state

import java.io.Serializable

sealed interface OrderParams : Serializable {
    open class CheckoutOrderParams(
        val checkout: PaymentOrderCheckoutInfo
    ) : OrderParams {
        class DefaultCheckoutOrderParams(checkout: PaymentOrderCheckoutInfo) : CheckoutOrderParams(
            checkout
        )
    }

    class OrderIdParams(
        val orderId: String
    ) : OrderParams

    class EmptyOrderParams private constructor() : OrderParams {
        companion object {
            /**
             * Exposes EMPTY to Java as a static field; the private constructor keeps outside code
             * from creating more instances.
             */
            @JvmField
            val EMPTY = EmptyOrderParams()
        }
    }
}
