package com.ixbevex.coreui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * A row of dots, one per page; the dot at activeDotIndex is drawn opaque and the others faded.
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val dotSize = (8 * resources.displayMetrics.density).toInt()

    var countOfDots: Int = 0
        set(value) {
            field = value
            rebuildDots()
        }

    var activeDotIndex: Int = 0
        set(value) {
            field = value
            updateDots()
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    private fun rebuildDots() {
        removeAllViews()
        repeat(countOfDots) {
            val dot = View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.BLACK)
                }
            }
            addView(dot, LayoutParams(dotSize, dotSize).apply { setMargins(dotSize / 2, 0, dotSize / 2, 0) })
        }
        updateDots()
    }

    private fun updateDots() {
        for (index in 0 until childCount) {
            getChildAt(index).alpha = if (index == activeDotIndex) 1f else 0.3f
        }
    }
}
