/*
 * Holds eleven info Colors; unlike the gray set it has c9p5 but no c0.
 */
package ui.tokens

import androidx.compose.ui.graphics.Color

data class InfoColorTokens(
    val c0p5: Color,
    val c1: Color,
    val c2: Color,
    val c3: Color,
    val c4: Color,
    val c5: Color,
    val c6: Color,
    val c7: Color,
    val c8: Color,
    val c9: Color,
    val c9p5: Color,
)
