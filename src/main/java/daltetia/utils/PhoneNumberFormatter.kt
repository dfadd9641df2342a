package daltetia.utils

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.insert

/**
 * `PhoneNumberFormatter` handles the formatting of phone numbers in a mutable [TextFieldBuffer].
 *
 * The formatting of the number is carried out by the [phoneNumberFormatter] function. When the
 * formatted number differs from the original number, the difference between the
 * new formatted number and the original number is found in the text field and minimal
 * changes are made in the text field to reflect the new formatted number.
 *
 * @property phoneNumberFormatter The formatting function that formats the phone number and returns
 * the result in a string
 *
 * @constructor Creates a new instance of [PhoneNumberFormatter] with the provided formatter
 * to format the phone number.
 */
class PhoneNumberFormatter(
    private val phoneNumberFormatter: (String) -> String,
) {
    /**
     * Call this method to format a phone number in the text field.
     * The method returns `Unit` as the update on the text is done in the passed [textFieldBuffer].
     *
     * @param phoneNumber The initial value of the phone number as inserted in the text field
     * [textFieldBuffer].
     * @param textFieldBuffer The text field buffer in which to make the changes.
     */
    internal fun formatPhoneNumber(phoneNumber: String, textFieldBuffer: TextFieldBuffer) {
        val inputValue = phoneNumber.trim()
        val leadingOffset = phoneNumber.length - phoneNumber.trimStart().length
        // When formatting leaves the input unchanged, the buffer is not touched.
        val formattedPhoneNumber = phoneNumberFormatter(inputValue).let { if (it == inputValue) null else it } ?: return
        // Both strings are walked from the end. Each insert lands before the already processed
        // tail, so indices still to be visited are not shifted. This assumes the formatter only
        // adds characters.
        var rightIter = inputValue.length - 1
        var leftIter = formattedPhoneNumber.length - 1
        while (leftIter >= 0) {
            var spaceCount = 0

            // This collects the run of formatted characters with no counterpart in the input. Once
            // the input is exhausted, the whole remaining prefix counts as added.
            while ((rightIter < 0 && leftIter >= 0) || (leftIter > 0 && formattedPhoneNumber[leftIter] != inputValue[rightIter])) {
                spaceCount++
                leftIter--
            }

            if (spaceCount > 0) {
                // For example, "5551234" formatted as "555 1234": after matching "1234", the space
                // is inserted at index 3.
                textFieldBuffer.insert(leadingOffset + rightIter + 1, formattedPhoneNumber.substring(startIndex = leftIter + 1, endIndex = leftIter + spaceCount + 1))
            }
            leftIter--
            rightIter--
        }
    }
}
