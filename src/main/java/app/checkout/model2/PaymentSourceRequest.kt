package app.checkout.model2

import payment.checkout.state.PaymentOrderCheckoutInfo

/**
 * What payment sources are asked for: those of an existing order, all of the user's payment
 * methods, or those a checkout allows.
 */
sealed interface PaymentSourceRequest {
    data class CardSourceRequest(val orderId: String) : PaymentSourceRequest
    object TokenSourceRequest : PaymentSourceRequest
    data class WalletSourceRequest(val checkout: PaymentOrderCheckoutInfo) : PaymentSourceRequest
}
