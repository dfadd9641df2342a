/*
 * Validates card form fields: the number's length and Luhn checksum after whitespace removal, a
 * non-blank holder, an unexpired date, and CVV length.
 */
package app.checkout.model2

import android.text.TextUtils
import java.util.Calendar
import java.util.Date

object CardValidator {

    private fun luhnCheck(cardNumber: String): Boolean {
        var digitSum = 0
        var doubleDigit = false

        // Goes right to left, doubling every second digit; a doubled value above 9 becomes digit %
        // 10 + 1, e.g. 7 doubles to 14, giving 5.
        for (i in cardNumber.length - 1 downTo 0) {
            var digit = cardNumber.substring(i, i + 1).toInt()
            if (doubleDigit) {
                digit *= 2
                if (digit > 9) {
                    digit = digit % 10 + 1
                }
            }
            digitSum += digit
            doubleDigit = !doubleDigit
        }

        return digitSum % 10 == 0
    }

    fun isValidCardNumber(cardNumber: String): Boolean {
        val strippedNumber = Regex("\\s").replace(cardNumber, "")
        // The checks short-circuit in order, so luhnCheck only ever sees 12 to 19 plain digits.
        return strippedNumber.isNotEmpty() && strippedNumber.length >= 12 && strippedNumber.length <= 19 && strippedNumber.all { it.isDigit() } && luhnCheck(strippedNumber)
    }

    fun isValidCardHolder(cardHolder: String): Boolean {
        return !cardHolder.isBlank()
    }

    fun isNotExpired(expired: Date): Boolean {
        val expireMonthEnd = Calendar.getInstance()
            .apply {
                time = expired
                // Adding one month keeps the card valid until the same day of the following month.
                add(Calendar.MONTH, 1)
            }
            .time
        return expireMonthEnd.after(Date())
    }

    /**
     * Only length counts: at least 3 characters after trimming whitespace at both ends.
     */
    fun isValidCvv(cvvCode: String): Boolean = TextUtils.getTrimmedLength(cvvCode) >= 3

}
