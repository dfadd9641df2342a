/*
 * View state for the icon floating button: a closed set of styles, each fixed to one drawable id,
 * plus an optional tint defaulting to null.
 */
package bribemex

import androidx.compose.ui.graphics.Color
import app.resources.DrawableIds

data class IconFloatingActionButtonViewState(
    val button: ButtonStyle,
    val tint: Color? = null,
) {

    sealed class ButtonStyle(val value: Int) {
        object PrimaryButtonStyle : ButtonStyle(DrawableIds.primaryButtonIcon)
        object SecondaryButtonStyle : ButtonStyle(DrawableIds.secondaryButtonIcon)
    }
}
