/*
 * Runs the subclass's format step after every text change and ignores the before and during
 * callbacks.
 */
package input.masks

import android.text.Editable
import android.text.TextWatcher

abstract class FormattingTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Ignore this event.
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Ignore this event.
    }

    /**
     * format edits s, which fires afterTextChanged again. The flag makes that nested call return
     * at once instead of recursing.
     */
    override fun afterTextChanged(s: Editable) {
        if (formatting) return

        formatting = true
        format(s)
        formatting = false
    }

    protected abstract fun format(s: Editable)

    private var formatting = false
}
