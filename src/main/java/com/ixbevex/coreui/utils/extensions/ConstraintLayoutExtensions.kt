/*
 * Styles a ConstraintLayout as a card using view helpers: symmetric padding, a background color
 * defaulting to R.color.yang, rounded corners and elevation, all sized from dimension resources.
 */
package com.ixbevex.coreui.utils.extensions

import android.view.View
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.coreui.R

/**
 * Styles the layout as a rounded, elevated card
 */
fun ConstraintLayout.setRoundedCardViewParams(@ColorRes backgroundColor: Int = R.color.yang) =
    with(this as View) {
        // Relative padding makes the horizontal inset follow start and end in RTL layouts.
        setPaddingRelative(
            getDimensionInt(R.dimen.rounded_padding_horizontal),
            getDimensionInt(R.dimen.rounded_padding_vertical),
            getDimensionInt(R.dimen.rounded_padding_horizontal),
            getDimensionInt(R.dimen.rounded_padding_vertical)
        )
        setBackgroundColorResId(backgroundColor)
        roundCorners(R.dimen.rounded_card_corners)
        setElevation(getDimension(R.dimen.rounded_card_elevation))
    }
