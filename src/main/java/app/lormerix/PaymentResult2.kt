/*
 * The outcome of pay or registerCard, given as a checkout id, a redirect URL, or unknown.
 */
package app.lormerix

sealed class PaymentResult2 {
    data class Sync(val checkoutId: String) : PaymentResult2()
    data class Async(val redirectUrl: String) : PaymentResult2()

    object UnknownResult : PaymentResult2()
}
