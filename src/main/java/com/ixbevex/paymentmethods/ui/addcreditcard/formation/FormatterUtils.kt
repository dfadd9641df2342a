/*
 * Shared checking and rebuilding for the grouped card fields. isInputCorrect tests text against a
 * digit-and-divider pattern, getDigitArray pulls out its digits, and concatString lays them back
 * out with dividers. Callers run the last two only when the first fails.
 */
package com.ixbevex.paymentmethods.ui.addcreditcard.formation

import android.text.Editable

object FormatterUtils {

    /**
     * dividerPosition acts as a modulo: index i must hold divider when i > 0 and i + 1 is a
     * multiple of it, and must hold a digit otherwise. The loop keeps going after a failure, and
     * empty text counts as correct.
     */
    internal fun isInputCorrect(s: Editable, size: Int, dividerPosition: Int, divider: Char): Boolean {
        var isCorrect = s.length <= size                      // check size of entered string
        for (i in s.indices) {                                // check that every element is right
            isCorrect = isCorrect and if (i > 0 && (i + 1) % dividerPosition == 0) {
                divider == s[i]
            } else {
                Character.isDigit(s[i])
            }
        }
        return isCorrect
    }

    /**
     * Slots beyond the digits found keep the CharArray default of zero chars. Digits beyond size
     * are dropped.
     */
    internal fun getDigitArray(s: Editable, size: Int): CharArray {
        val listOfCharacters = CharArray(size)
        var index = 0
        var i = 0
        while (i < s.length && index < size) {
            val current = s[i]
            if (Character.isDigit(current)) {
                listOfCharacters[index] = current
                index++
            }
            i++
        }
        return listOfCharacters
    }

    /**
     * Zero slots are skipped, and a divider follows digit i when i + 1 is a multiple of
     * dividerPosition, except at the last slot. With size 19 and position 4, digits 4111222 give
     * "4111 222". Exactly four digits give "1234 " with a trailing space.
     */
    internal fun concatString(digits: CharArray, dividerPosition: Int, divider: Char): String {
        val formatted = StringBuilder()

        for (i in digits.indices) {
            if (digits[i] != 0.toChar()) {
                formatted.append(digits[i])
                if (i > 0 && i < digits.size - 1 && (i + 1) % dividerPosition == 0) {
                    formatted.append(divider)
                }
            }
        }

        return formatted.toString()
    }
}
