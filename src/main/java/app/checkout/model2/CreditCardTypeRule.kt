/*
 * Decides whether a card number belongs to a brand, either by a literal prefix or by a numeric
 * range over its leading digits.
 */
package app.checkout.model2

import java.math.BigInteger

data class CreditCardTypeRule(
    val brand: String,
    val prefixes: List<String>,
    val ranges: List<CreditCardPrefixRange>
) {

    fun matches(cardNumber: String): Boolean {
        for (prefix in prefixes) {
            // Prefixes match literally, and an empty prefix matches any number.
            if (prefix.length <= cardNumber.length && cardNumber.substring(0, prefix.length) == prefix) {
                return true
            }
        }

        for (range in ranges) {
            val rangeBegin = range.begin

            if (rangeBegin.length <= cardNumber.length) {
                // Compares as many leading digits as begin has; e.g. range 51 to 55 and number
                // 5312... gives 53, which lies inside, so true. Non-digits in that part make
                // BigInteger throw.
                val numberPart = BigInteger(cardNumber.substring(0, rangeBegin.length))
                val beginPart = BigInteger(rangeBegin)
                val rangeComparison = numberPart.compareTo(beginPart)

                if (rangeComparison == 0) {
                    return true
                }

                if (rangeComparison > 0) {
                    val endPart = BigInteger(range.end)

                    if (numberPart.compareTo(endPart) <= 0) {
                        return true
                    }
                }
            }
        }
        return false
    }

}
