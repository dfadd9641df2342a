package input.masks

import android.text.Editable

/**
 * Provides a set of utilities to extract digits (only digits) from arbitrary strings,
 * and to format those digits with separators between groups of characters.
 * This is used by masked inputs such as Card Number and Expiry Date.
 *
 */
object DigitFormatter {
    /**
     * This helper function processes an input sequence (Editable), extracting
     * all the digits found between its characters, up to `maxCount` of them.
     */
    fun extractDigits(s: Editable, maxCount: Int): CharArray {
        // Unused slots stay as code 0, which insertSeparators skips; the array is always maxCount
        // long.
        val chars = CharArray(maxCount)
        var digits = 0

        // Non-digits are dropped and digits keep their order, e.g. "12/3" with maxCount 4 gives
        // "123" plus one empty slot.
        for (i in s.indices) {
            // Do not extract more characters than will fit inside maxCount.
            if (digits >= maxCount) {
                break
            }

            // Extract digit only when input character matches it.
            if (Character.isDigit(s[i])) {
                chars[digits] = s[i]
                digits++
            }
        }

        return chars
    }

    /**
     * This helper function formats an input sequence (Editable), inserting
     * separator characters after every `groupSize` characters. For example,
     * an Input of "1234567812345678", formatted with insertSeparators(groupSize = 4, separator = ' '),
     * will return "1234 5678 1234 5678", by putting one whitespace after every 4 characters
     * of the original char array.
     */
    fun insertSeparators(digits: CharArray, groupSize: Int, separator: Char): String {
        val joined = StringBuilder()

        // A separator follows each full group except at the array's last slot, e.g. four digits
        // with group size 2 give "12/34".
        for (i in digits.indices) {
            // Skip empty slots that hold no digit.
            if (digits[i].code == 0) continue

            // Copy the digit into result.
            joined.append(digits[i])

            // Append separator if this isn't the last digit and count elapsed.
            if (i > 0 && i < digits.size - 1) {
                // We start counting from the first digit, which is index 0, rather than 1.
                // For this reason, we add 1 into result of modulo on the next digit, because in
                // human-speak, the next digit is "second" in a sequence, and not the third, as in
                // array-speak.
                if ((i + 1) % groupSize == 0) {
                    joined.append(separator)
                }
            }
        }

        return joined.toString()
    }

    fun isFormatted(s: Editable, lengthLimit: Int, count: Int, separator: Char): Boolean {
        // A longer text is never counted as formatted; an empty text always is.
        if (s.length > lengthLimit) return false

        // Start with "true", and reduce this using "and" AND operator.
        var formatted = true

        // A separator belongs at every index whose (i + 1) is a multiple of count; every other
        // index must hold a digit.
        for (i in s.indices) {
            val `is` = if (i > 0 && (i + 1) % count == 0) {
                // Check if separator matches.
                separator == s[i]
            } else {
                // Check that this character is a digit.
                Character.isDigit(s[i])
            }

            formatted = formatted and `is`
        }

        return formatted
    }
}
