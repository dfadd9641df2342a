/*
 * Holds a drawable resource id with its display width and height in Dp.
 */
package app.injection.settings

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp

internal data class Logo(
    @DrawableRes val imageRes: Int,
    val width: Dp,
    val height: Dp,
)
