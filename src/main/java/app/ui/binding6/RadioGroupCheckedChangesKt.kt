/*
 * Streams a radio group's checked button id, starting with the current one.
 */
package app.ui.binding6

import android.widget.RadioGroup

fun RadioGroup.checkedChanges(): com.jakewharton.rxbinding3.InitialValueObservable<Int> {
    return RadioGroupCheckedChangesObservable(this)
}
