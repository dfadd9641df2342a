/*
 * Sets the checked state with the listener detached so the change is not reported, then attaches
 * the given listener.
 */
package app.card

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

fun SwitchCompat.setCheckedSilently(
    checked: Boolean,
    listener: CompoundButton.OnCheckedChangeListener,
) {
    setOnCheckedChangeListener(null)
    setChecked(checked)
    setOnCheckedChangeListener(listener)
}
