/*
 * Chooses a payment-method factory from the order parameters. Checkout and order-id parameters get
 * the default factory, and empty parameters get the visible-only one.
 */
package app.tabby

import app.provide.Provider
import payment.checkout.state.OrderParams
import app.order.view.PaymentMethodFactory

class PaymentMethodSelector(
    private val orderParams: OrderParams,
    private val defaultFactoryProvider: @JvmSuppressWildcards Provider<PaymentMethodFactory>,
    private val visibleOnlyFactoryProvider: @JvmSuppressWildcards Provider<PaymentMethodFactory>
) {

    fun resolvePaymentParams(): PaymentMethodFactory {
        // Used as an expression with no else branch, so every OrderParams subtype must be listed
        // here. Each call asks the chosen provider via get().
        return when (orderParams) {
            is OrderParams.CheckoutOrderParams,
            is OrderParams.OrderIdParams -> {
                defaultFactoryProvider.get()
            }
            is OrderParams.EmptyOrderParams -> {
                visibleOnlyFactoryProvider.get()
            }
        }
    }
}
