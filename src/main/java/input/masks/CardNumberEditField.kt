package input.masks

import android.text.Editable
import android.text.TextWatcher
import android.text.method.DialerKeyListener
import android.text.method.KeyListener

/**
 * 23 characters fit 19 digits plus four separators.
 */
class CardNumberEditField : MaskedEditField(23) {
    override fun createTextWatcher(): TextWatcher {
        return watcher
    }

    override fun createKeyListener(): KeyListener {
        return keyListener
    }

    private inner class CardNumberWatcher : FormattingTextWatcher() {
        override fun format(s: Editable) {
            // Do not re-format something that had already been formatted.
            if (DigitFormatter.isFormatted(s, 23, 5, ' ')) return

            // Extract digits from this text, up to 19 of them.
            val digits = DigitFormatter.extractDigits(s, 19)

            // Glue all digits back together, inserting a separator after each 4 digits.
            val text = DigitFormatter.insertSeparators(digits, 4, ' ')

            // Replace entire text with formatted one.
            s.replace(0, s.length, text)
        }
    }

    private val watcher: TextWatcher = CardNumberWatcher()
    private val keyListener: KeyListener = DialerKeyListener.getInstance()
}
