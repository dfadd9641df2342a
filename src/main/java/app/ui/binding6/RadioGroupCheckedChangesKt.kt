package app.ui.binding6

import android.widget.RadioGroup

/**
 * Each call returns a new observable over this group.
 */
fun RadioGroup.checkedChanges(): Wz.a_2<Int> {
    return RadioGroupCheckedChangesObservable(this)
}
