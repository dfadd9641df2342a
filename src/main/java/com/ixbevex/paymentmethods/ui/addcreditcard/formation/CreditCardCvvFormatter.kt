/*
 * Formats a three-character CVV field. BaseFormatter caps the length at MAX_LENGTH and the dialer
 * key listener restricts the keys. The watcher then strips any non-digits that still get in, such
 * as pasted text.
 */
package com.ixbevex.paymentmethods.ui.addcreditcard.formation

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DialerKeyListener
import android.text.method.KeyListener

class CreditCardCvvFormatter : BaseFormatter(MAX_LENGTH) {

    private companion object {
        const val MAX_LENGTH: Int = 3
        /**
         * Matches runs of non-digits, and also empty spans, which are replaced harmlessly.
         * Replacing every match with EMPTY_STRING leaves only digits, so "1a2" becomes "12".
         */
        const val NON_DIGIT_REGEX: String = "\\D*"
        const val EMPTY_STRING: String = ""
    }

    private val textWatcher: TextWatcher = CvvTextWatcher()

    private val keyListener: KeyListener = DialerKeyListener.getInstance()

    override fun getTextWatcher(): TextWatcher = textWatcher

    override fun getKeyListener(): KeyListener = keyListener

    private inner class CvvTextWatcher : BaseTextWatcher() {

        override fun formatText(s: Editable) {
            // Remove all non-digit characters from input
            if (!TextUtils.isDigitsOnly(s)) {
                // The inner call is Kotlin's string replace and builds a new string. The outer
                // Editable replace then swaps the whole content for that string.
                s.replace(
                        0,
                        s.length,
                        s.replace(NON_DIGIT_REGEX.toRegex(), EMPTY_STRING)
                )
            }
        }
    }
}
