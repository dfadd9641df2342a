package com.ixbevex.coreui.utils

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A constraint helper that passes its alpha, enabled state and visibility on to the views it references.
 */
class ConstraintViewHelper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintHelper(context, attrs, defStyleAttr) {

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        // Throws if the helper sits outside a ConstraintLayout; before the helper has a parent,
        // such as during inflation, there are no views to update.
        val constraintLayout = (parent ?: return) as ConstraintLayout

        (0 until mCount).forEach { index ->
            val referenceId = mIds[index]
            // Referenced ids with no matching child are skipped, so missing views do not fail the
            // loop.
            constraintLayout.getViewById(referenceId)?.alpha = alpha
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val constraintLayout = parent as ConstraintLayout
        (0 until mCount).forEach { index ->
            val referenceId = mIds[index]
            constraintLayout.getViewById(referenceId)?.isEnabled = enabled
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        val constraintLayout = parent as ConstraintLayout
        (0 until mCount).forEach { index ->
            val referenceId = mIds[index]
            // Each referenced view gets the same visibility as the helper, so hiding the helper
            // hides the whole group.
            constraintLayout.getViewById(referenceId)?.setVisibility(visibility)
        }
    }
}
