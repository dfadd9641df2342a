/*
 * Pairs the checkout base URL used by provideCheckoutApi with a checkout public key.
 */
package app.di4

data class CheckoutArgs(
    val checkoutApiUrl: String,
    val checkoutPublicKey: String
)
