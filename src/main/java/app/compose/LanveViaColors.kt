/*
 * Four colors handed to LanveVia and on to each item it draws, covering overlays and stub items.
 */
package app.compose

import androidx.compose.ui.graphics.Color

data class LanveViaColors(
    val overlayComponentsColor: Color,
    val overlayBackgroundColor: Color,
    val stubBackgroundColor: Color,
    val stubComponentsColor: Color,
)
