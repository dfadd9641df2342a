package com.ixbevex.coreui.ui

import moxy.MvpAppCompatDialogFragment

/**
 * Base for the app's Moxy dialog fragments; back presses come here from the dialog so subclasses
 * can override them.
 */
abstract class BaseDialogFragment : MvpAppCompatDialogFragment() {

    open fun onBackPressed() {}
}
