/*
 * Wraps Android's parseColor of the hex string into a Compose Color.
 */
package app.mapping2

import androidx.compose.ui.graphics.Color
import app.ui.style2.Color2

fun Color2.parseColor(): Color =
    Color(android.graphics.Color.parseColor(hex))
