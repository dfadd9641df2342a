/*
 * Turns each OrderParams variant into its matching OrderState, keeping the params for the checkout
 * and order-id cases and dropping them for the empty case.
 */
package app.order.state2

import app.checkout.model.OrderState
import payment.checkout.state.OrderParams

class OrderStateMapper {
    fun toState(orderParams: OrderParams): OrderState {
        return when (orderParams) {
            is OrderParams.CheckoutOrderParams -> OrderState.Checkout(orderParams)
            is OrderParams.OrderIdParams -> OrderState.OrderId(orderParams)
            is OrderParams.EmptyOrderParams -> OrderState.Empty()
        }
    }
}
