/*
 * Holds the resolved content, background and optional border colors for one item.
 */
package vh

import androidx.compose.ui.graphics.Color
import ui.image.BorderValues

internal data class DisplayStateColors(
    val contentColor: Color,
    val backgroundColor: Color,
    val border: BorderValues?,
)
