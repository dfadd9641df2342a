/*
 * Outcomes of adding a card: the resulting card, a URL for 3DS, still pending, or failed.
 */
package com.ixbevex.coreentity.entity.payment

sealed class AddCreditCardResult {
    data class Success(val creditCard: CreditCard) : AddCreditCardResult()
    data class Require3ds(val url: String) : AddCreditCardResult()
    object InProgress : AddCreditCardResult()
    object Error : AddCreditCardResult()
}
