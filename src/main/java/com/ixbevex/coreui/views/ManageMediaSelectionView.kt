/*
 * Inflates a layout into this constraint layout and gives it the surface background. A caller can
 * attach an action to the layout's manage button, and that action goes through a debounced click
 * listener.
 */
package com.ixbevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.card.setDebouncedClickListener
import jp.Resources
import ms.ManageMediaSelectionBinding

class ManageMediaSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ManageMediaSelectionBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(Resources.backgroundSurface)
    }

    fun setManageButtonClickListener(block: () -> Unit) {
        // The caller's block is wrapped in a lambda, so it runs with no arguments whatever the
        // listener passes.
        binding.manageMediaSelectionButton.setDebouncedClickListener { block() }
    }

}
