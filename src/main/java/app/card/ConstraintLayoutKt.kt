/*
 * Gives a ConstraintLayout the card look: start/end and top/bottom padding from card dimensions, a
 * background color (the default background unless another is passed), corners that clip content,
 * and elevation.
 */
package app.card

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ColorIds
import app.style.CardDimens

fun ConstraintLayout.applyCardStyle(
    @ColorRes colorRes: Int = ColorIds.defaultBackground
) {
    val padding = dimensionPixelSize(CardDimens.horizontalPadding)
    val verticalPadding = dimensionPixelSize(CardDimens.verticalPadding)
    setPaddingRelative(padding, verticalPadding, padding, verticalPadding)
    setBackgroundColorRes(colorRes)
    setRoundedCornersRes(CardDimens.cornerRadius)
    setElevation(dimension(CardDimens.elevation))
}
