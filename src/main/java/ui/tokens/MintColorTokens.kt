/*
 * Groups eleven Colors, c0p5 then c1 to c10, in one value-compared data class.
 */
package ui.tokens

import androidx.compose.ui.graphics.Color

data class MintColorTokens(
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
    val c10: Color,
)
