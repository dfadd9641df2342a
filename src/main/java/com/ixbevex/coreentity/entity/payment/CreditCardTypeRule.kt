/*
 * Matches a card number to the rule's brand by trying the literal prefixes before the numeric
 * ranges; the first match returns true.
 */
package com.ixbevex.coreentity.entity.payment

import java.math.BigInteger

data class CreditCardTypeRule(
    val brand: String,
    val prefixes: List<String>,
    val ranges: List<CreditCardPrefixRange>
) {
    fun isCardNumberCorrespondToRule(cardNumber: String): Boolean {
        for (prefix in prefixes) {
            // A number shorter than the prefix skips that prefix.
            if (cardNumber.length >= prefix.length) {
                val test = cardNumber.substring(0, prefix.length)
                if (test == prefix) {
                    return true
                }
            }
        }
        for (range in ranges) {
            if (cardNumber.length >= range.begin.length) {
                // Takes as many leading digits as begin has; a non-digit among them makes
                // BigInteger throw NumberFormatException.
                val first = BigInteger(cardNumber.substring(0, range.begin.length))
                val begin = BigInteger(range.begin)
                if (first.compareTo(begin) == 0) {
                    return true
                }
                val end = BigInteger(range.end)
                val compareTest = first.compareTo(end)
                // Together with the equality test above, both bounds are inclusive: for range 51
                // to 55, a number starting with 55 matches because 55 equals end.
                if (first.compareTo(begin) > 0 && (compareTest < 0 || compareTest == 0)) {
                    return true
                }
            }
        }
        return false
    }
}
