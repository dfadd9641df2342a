/*
 * Draws two full-width dividers that frame the item-height band centred on the canvas, each kept
 * dividerMargin away from it. It needs SpinnerLayoutManager for the row height and SpinnerAdapter
 * for the enabled state, and it dims like the rows.
 */
package com.ixbevex.coreui.views

import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.coreui.R
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.views.SpinnerAdapterDelegate.Companion.ALPHA_DISABLED
import com.ixbevex.coreui.views.SpinnerAdapterDelegate.Companion.ALPHA_ENABLED
import android.graphics.Canvas

internal class SpinnerItemDecoration(
    val dividerMargin: Int
) : RecyclerView.ItemDecoration() {
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val context = parent.context
        val layoutManager = parent.layoutManager as SpinnerLayoutManager

        val itemHeight = layoutManager.getItemHeight() ?: 0
        val enabled = (parent.adapter as SpinnerAdapter).isEnabled()

        // For example, with canvas height 600 and item height 100, the band runs from 250 to 350.
        val middle = canvas.height / 2
        val half = itemHeight / 2
        val top = middle - half
        val bottom = middle + half

        val divider = context.getCompatDrawable(R.drawable.divider_full, R.color.cerulean).also {
            // Converts row alpha to drawable alpha: 1.0 gives 255, and 0.3 gives 76 after
            // truncation.
            it.alpha = (255 * (if (enabled) ALPHA_ENABLED else ALPHA_DISABLED)).toInt()
        }

        //draw top divider
        divider.setBounds(
            0,
            top - dividerMargin - divider.intrinsicHeight,
            canvas.width,
            top - dividerMargin,
        )
        divider.draw(canvas)

        //draw bottom divider
        divider.setBounds(
            0,
            dividerMargin + bottom,
            canvas.width,
            dividerMargin + bottom + divider.intrinsicHeight,
        )
        divider.draw(canvas)
    }
}
