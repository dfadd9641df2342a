/*
 * Classifies order params: id and checkout params count as PrireTra, empty params do not.
 */
package restriction

import payment.checkout.state.OrderParams

fun OrderParams.isPrireTra(): Boolean {
    return when (this) {
        is OrderParams.OrderIdParams -> true
        is OrderParams.CheckoutOrderParams -> true
        is OrderParams.EmptyOrderParams -> false
    }
}
