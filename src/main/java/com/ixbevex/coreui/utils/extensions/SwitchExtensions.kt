/*
 * Sets a switch's checked state without the listener seeing the change, then restores the given
 * listener.
 */
package com.ixbevex.coreui.utils.extensions

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

fun SwitchCompat.setCheckedSilent(isChecked: Boolean, listener: CompoundButton.OnCheckedChangeListener) {
    // Clearing the listener first keeps setChecked from firing it.
    setOnCheckedChangeListener(null)
    setChecked(isChecked)
    setOnCheckedChangeListener(listener)
}
