/*
 * Stateless checks for the card holder, number, expiry date and CVV fields, each returning true
 * when the input is valid.
 */
package com.ixbevex.coreentity.entity.payment

import android.text.TextUtils
import java.util.Calendar
import java.util.Date

object CreditCardValidation {
    fun isCardHolderValid(cardHolder: String): Boolean {
        return cardHolder.isNotBlank()
    }

    fun isCardNumberValid(cardNumber: String): Boolean {
        // Spaces between digit groups are removed, so grouped input validates as one number.
        val preparedNumber = cardNumber.replace("\\s".toRegex(), "")
        return preparedNumber.isNotEmpty() && preparedNumber.length in 12..19 && checkWithLahnAlgorithm(preparedNumber)
    }

    fun isCardExpiredValid(expired: Date): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = expired
        // With one month added, a date of 15 March passes until 15 April.
        calendar.add(Calendar.MONTH, 1)

        return calendar.time.after(Date())
    }

    fun isCardCvvValid(cvvCode: String): Boolean {
        // Only the trimmed length counts: three or more characters pass.
        return TextUtils.getTrimmedLength(cvvCode) >= 3
    }

    // Luhn checksum: doubles every second digit from the right
    private fun checkWithLahnAlgorithm(cardNumber: String): Boolean {
        var sum = 0
        // It starts false, so the rightmost digit is added undoubled.
        var alternate = false
        for (i in cardNumber.length - 1 downTo 0) {
            // Any non-digit character makes the number invalid.
            var number = cardNumber.substring(i, i + 1).toIntOrNull() ?: return false
            if (alternate) {
                val calc = 2 * number
                number = calc % 10
                // Doubling 7 gives 14; 14 % 10 = 4, and adding 1 gives 5, the digit sum of 14.
                number = if (calc > 9) {
                    number + 1
                } else {
                    number
                }
            }
            sum += number
            alternate = !alternate
        }
        return sum % 10 == 0
    }
}
