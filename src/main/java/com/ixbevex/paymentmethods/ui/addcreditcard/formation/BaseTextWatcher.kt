/*
 * Base watcher that passes each completed edit to formatText once and ignores the nested edits
 * that formatText itself makes.
 */
package com.ixbevex.paymentmethods.ui.addcreditcard.formation

import android.text.Editable
import android.text.TextWatcher

abstract class BaseTextWatcher : TextWatcher {

    // Prevents re-entry while formatText edits the text
    private var lock: Boolean = false

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // do nothing
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // do nothing
    }

    /**
     * formatText edits s, which fires afterTextChanged again before formatText returns. While lock
     * is set those nested calls return at once, so formatting does not recurse.
     */
    override fun afterTextChanged(s: Editable) {
        if (lock) {
            return
        }

        lock = true

        formatText(s)

        lock = false
    }

    protected abstract fun formatText(s: Editable)
}
