/*
 * A null backgroundColor makes CircleIconButton use the theme's icon-button background.
 */
package circleiconbutton

import androidx.compose.ui.graphics.Color

internal data class CircleIconButtonViewState(
    val iconRes: Int,
    val backgroundColor: Color? = null,
    val tint: Color? = null,
)
