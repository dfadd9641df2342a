/*
 * Formats the card number field as groups of four digits separated by spaces, with up to 19 digits
 * and 23 symbols. After each edit the watcher checks the text with isInputCorrect. If the check
 * fails, it collects up to 19 digits and rebuilds the text with concatString.
 */
package com.ixbevex.paymentmethods.ui.addcreditcard.formation

import android.text.Editable
import android.text.TextWatcher
import android.text.method.DialerKeyListener
import android.text.method.KeyListener
import com.ixbevex.paymentmethods.ui.addcreditcard.formation.FormatterUtils.concatString
import com.ixbevex.paymentmethods.ui.addcreditcard.formation.FormatterUtils.getDigitArray
import com.ixbevex.paymentmethods.ui.addcreditcard.formation.FormatterUtils.isInputCorrect

class CreditCardNumberFormatter : BaseFormatter(TOTAL_SYMBOLS) {

    private companion object {
        const val DIVIDER: Char = ' '
        const val TOTAL_DIGITS: Int = 19
        /**
         * 19 digits plus spaces after the 4th, 8th, 12th and 16th digits make 23 symbols. A space
         * is expected at indices 4, 9, 14 and 19, which is every fifth symbol (DIVIDER_MODULO).
         */
        const val TOTAL_SYMBOLS: Int = 23
        const val DIVIDER_MODULO: Int = 5
        const val DIVIDER_POSITION: Int = DIVIDER_MODULO - 1
    }

    private val textWatcher: TextWatcher = NumberTextWatcher()
    private val keyListener: KeyListener = DialerKeyListener.getInstance()

    override fun getTextWatcher(): TextWatcher = textWatcher

    override fun getKeyListener(): KeyListener = keyListener

    private inner class NumberTextWatcher : BaseTextWatcher() {

        override fun formatText(s: Editable) {
            // Typing "12345" fails because index 4 holds '5' rather than a space, and the text is
            // rebuilt as "1234 5".
            if (!isInputCorrect(s, TOTAL_SYMBOLS, DIVIDER_MODULO, DIVIDER)) {
                s.replace(
                        0,
                        s.length,
                        concatString(getDigitArray(s, TOTAL_DIGITS), DIVIDER_POSITION, DIVIDER)
                )
            }
        }
    }

}
