/*
 * Creates a media picker delegate, registers its launchers against this fragment and returns it as
 * a ScopeProvider.
 */
package app.fragments.support

import androidx.fragment.app.Fragment

fun Fragment.createBinding(): ScopeProvider {
    val picker = MediaPickerDelegateImpl()
    picker.registerLaunchers(this, this, this)
    return picker
}
