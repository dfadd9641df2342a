/*
 * Formats input as two digit pairs split by a slash, with a five-character limit and the dialer
 * key listener.
 */
package input.masks

import android.text.Editable
import android.text.TextWatcher
import android.text.method.DialerKeyListener
import android.text.method.KeyListener

class DateEditField : MaskedEditField(5) {
    override fun createTextWatcher(): TextWatcher {
        return watcher
    }

    override fun createKeyListener(): KeyListener {
        return keyListener
    }

    private class DateWatcher : FormattingTextWatcher() {
        override fun format(s: Editable) {
            // Typing "12" yields "12/" after extraction and separator insertion, and that text
            // passes the formatted check, so it is left alone. Typing "1225" becomes "12/25".
            if (DigitFormatter.isFormatted(s, 5, 3, '/')) return

            val digits = DigitFormatter.extractDigits(s, 4)
            val text = DigitFormatter.insertSeparators(digits, 2, '/')
            s.replace(0, s.length, text)
        }
    }

    private val watcher: TextWatcher = DateWatcher()
    private val keyListener: KeyListener = DialerKeyListener.getInstance()
}
