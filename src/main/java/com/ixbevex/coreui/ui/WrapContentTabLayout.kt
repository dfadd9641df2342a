package com.ixbevex.coreui.ui

import android.content.Context
import android.util.AttributeSet
import com.ixbevex.coreui.R
import com.google.android.material.tabs.TabLayout

/**
 * A TabLayout whose height wraps the tallest tab view plus the vertical padding.
 */
class WrapContentTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // -1 marks "no tabs"; with zero tabs the measured height from super is kept unchanged.
        var maxHeight = -1
        for (i in 0 until tabCount) {
            val tab = getTabAt(i)
            val tabView = tab?.view
            // A tab whose view is null counts as height 0, so one tab still sets maxHeight to at
            // least 0.
            val tabHeight = tabView?.measuredHeight ?: 0
            if (tabHeight > maxHeight) {
                maxHeight = tabHeight
            }
        }

        if (maxHeight != -1) {
            val newHeight = maxHeight + paddingTop + paddingBottom
            // Keeps the width that super measured and replaces only the height.
            setMeasuredDimension(measuredWidth, newHeight)
        }
    }

}
