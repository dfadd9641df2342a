/*
 * Sets the text and hides the view when the text is null, empty or whitespace only.
 */
package app.card

import android.view.View
import android.widget.TextView

fun TextView.setTextOrHide(sequence: CharSequence?) {
    setText(sequence)
    visibility = if (sequence.isNullOrBlank()) View.GONE else View.VISIBLE
}
