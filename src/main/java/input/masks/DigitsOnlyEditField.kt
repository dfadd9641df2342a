/*
 * Strips every non-digit from the field on each edit, with a caller-chosen length limit and the
 * dialer key listener.
 */
package input.masks

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DialerKeyListener
import android.text.method.KeyListener

class DigitsOnlyEditField(maxLength: Int) : MaskedEditField(maxLength) {
    override fun createTextWatcher(): TextWatcher {
        return watcher
    }

    override fun createKeyListener(): KeyListener {
        return keyListener
    }

    private inner class DigitsOnlyWatcher : FormattingTextWatcher() {
        override fun format(s: Editable) {
            // isDigitsOnly also holds for empty text, so clearing the field triggers no replace.
            // Text such as "12-34" becomes "1234".
            if (TextUtils.isDigitsOnly(s)) return

            val digits = s.toString().replace(Regex("\\D*"), "")
            s.replace(0, s.length, digits)
        }
    }

    private val watcher: TextWatcher = DigitsOnlyWatcher()
    private val keyListener: KeyListener = DialerKeyListener.getInstance()
}
