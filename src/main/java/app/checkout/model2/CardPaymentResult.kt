/*
 * Card payment states: Unavailable, Idle, Success with the card, or Require3ds with a URL.
 */
package app.checkout.model2

import com.ixbevex.coreentity.entity.payment.CreditCard

sealed class CardPaymentResult {

    object Unavailable : CardPaymentResult()

    object Idle : CardPaymentResult()

    data class Success(val creditCard: CreditCard) : CardPaymentResult()

    data class Require3ds(val url: String) : CardPaymentResult()

}
