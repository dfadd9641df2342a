/*
 * Immutable input for IconButton: drawable resource id plus optional tint.
 */
package iconbutton

import androidx.compose.ui.graphics.Color

public data class IconButtonViewState(val iconRes: Int, val tint: Color?)
