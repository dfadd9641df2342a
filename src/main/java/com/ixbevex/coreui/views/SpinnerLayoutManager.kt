/*
 * A vertical LinearLayoutManager that sizes the spinner to exactly three rows. On each measure
 * pass it takes the first child's height plus its vertical margins as the row height, which
 * SpinnerDecoration reads. It widens to the widest child text, measured in the selected typeface.
 * Width only grows across passes, because maxWidth keeps the largest value seen.
 */
package com.ixbevex.coreui.views

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.math.max

internal class SpinnerLayoutManager(context: Context, private val spacing: Int) : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
    private var maxWidth = 0
    private var itemHeight: Int? = null
    /**
     * Widths are measured with this typeface, not each view's current one, so the width also
     * covers rows drawn in the selected style.
     */
    private val typeface: Typeface = SpinnerAdapterDelegate.TYPEFACE_SELECTED

    private fun getFirstChild(): View? = if (childCount == 0) null else getChildAt(0)

    private fun measureMaxTextWidth(): Float {
        // Find maximum width of spanned text
        var maxWidth = 0f
        for (i in 0 until childCount) {
            // Children that are not TextViews add nothing to the width.
            val view = getChildAt(i) as? TextView ?: continue
            // Copies the view's paint so that changing the typeface does not alter how the view
            // itself draws.
            val paint = Paint(view.paint)
            paint.typeface = typeface

            val contentWidth = paint.measureText(view.text.toString()) +
                    view.paddingStart + view.paddingEnd

            val margins = ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                    ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)

            maxWidth = max(maxWidth, contentWidth + margins)
        }
        return maxWidth
    }

    fun getItemHeight(): Int? = itemHeight

    /**
     * Example: a 40px child with 4px top and bottom margins gives itemHeight 48. With spacing 8
     * the height is 48 × 3 + 16 = 160. A widest text of 200 becomes 208 after the 4% headroom.
     */
    override fun setMeasuredDimension(widthSize: Int, heightSize: Int) {
        // With no children laid out, the sizes RecyclerView passed in are kept and itemHeight is
        // left unchanged, which is null before the first child.
        val child = getFirstChild() ?: run {
            super.setMeasuredDimension(widthSize, heightSize)
            return
        }

        // Measure row height
        itemHeight = child.height +
                ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

        // Find maximum spanned text width
        maxWidth = max(maxWidth, (measureMaxTextWidth() * 1.04f).toInt())

        // Three rows separated by spacing
        super.setMeasuredDimension(maxWidth, itemHeight!! * 3 + spacing * 2)
    }
}
