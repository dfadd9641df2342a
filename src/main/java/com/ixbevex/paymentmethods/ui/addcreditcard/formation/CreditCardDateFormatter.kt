/*
 * Formats the card expiry field as two digits, '/', then two digits, with five symbols at most.
 * After each edit the watcher checks the text against that pattern. If the check fails, it gathers
 * up to four digits and rebuilds the text with the divider inserted.
 */
package com.ixbevex.paymentmethods.ui.addcreditcard.formation

import android.text.Editable
import android.text.TextWatcher
import android.text.method.DialerKeyListener
import android.text.method.KeyListener
import com.ixbevex.paymentmethods.ui.addcreditcard.formation.FormatterUtils.concatString
import com.ixbevex.paymentmethods.ui.addcreditcard.formation.FormatterUtils.getDigitArray
import com.ixbevex.paymentmethods.ui.addcreditcard.formation.FormatterUtils.isInputCorrect

class CreditCardDateFormatter : BaseFormatter(TOTAL_SYMBOLS) {

    private companion object {
        const val DIVIDER: Char = '/'
        const val TOTAL_DIGITS: Int = 4
        const val TOTAL_SYMBOLS: Int = 5
        /**
         * isInputCorrect counts symbols including the divider, so it expects '/' at index 2
         * (modulo 3). concatString counts digits only, so it appends '/' after the second digit
         * (DIVIDER_POSITION 2).
         */
        const val DIVIDER_MODULO: Int = TOTAL_SYMBOLS - 2
        const val DIVIDER_POSITION: Int = DIVIDER_MODULO - 1
    }

    private val textWatcher: TextWatcher = DateTextWatcher()

    private val keyListener: KeyListener = DialerKeyListener.getInstance()

    override fun getTextWatcher(): TextWatcher = textWatcher

    override fun getKeyListener(): KeyListener = keyListener

    private class DateTextWatcher : BaseTextWatcher() {

        override fun formatText(s: Editable) {
            // Typing "123" fails because index 2 is not '/', and the digits 1, 2, 3 are rebuilt as
            // "12/3". "12" passes unchanged, so the divider appears only once a third digit is
            // typed.
            if (!isInputCorrect(s, TOTAL_SYMBOLS, DIVIDER_MODULO, DIVIDER)) {
                s.replace(0, s.length, concatString(getDigitArray(s, TOTAL_DIGITS), DIVIDER_POSITION, DIVIDER))
            }
        }
    }
}
