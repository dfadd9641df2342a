/*
 * Inclusive bounds on a card number's leading digits, read numerically by CreditCardTypeRule.
 */
package app.checkout.model2

data class CreditCardPrefixRange(
    val begin: String,
    val end: String
)
