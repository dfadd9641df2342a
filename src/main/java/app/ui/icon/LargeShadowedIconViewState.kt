/*
 * Holds the drawable resource, background colour and optional tint for LargeShadowedIcon.
 */
package app.ui.icon

import androidx.compose.ui.graphics.Color

data class LargeShadowedIconViewState (
    val iconRes: Int,
    val backgroundColor: Color,
    val iconTint: Color?,
)
