/*
 * Sets text and hides the view when the text is null, empty or whitespace.
 */
package com.ixbevex.coreui.utils.extensions

import android.widget.TextView
import androidx.core.view.isVisible

fun TextView.showIfNotBlank(newText: CharSequence?) {
    text = newText
    isVisible = !newText.isNullOrBlank()
}
