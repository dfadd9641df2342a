package app.ui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.navigation9.BackPressable
import moxy.MvpAppCompatDialogFragment

/**
 * Moxy dialog fragment that takes back presses from its host and can pad a view by the system
 * bars' bottom inset.
 */
abstract class InsetsMvpFragment : MvpAppCompatDialogFragment(), BackPressable {

    override fun onBackPressed() {
        BackPressable.BackPressHelper.attach(this)
    }

    /**
     * The view keeps its own bottom padding and gets the bottom inset of the system bars on top.
     */
    protected fun applyBottomInsets(view: View) {
        val initialBottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, initialBottom + bottom)
            insets
        }
    }
}
