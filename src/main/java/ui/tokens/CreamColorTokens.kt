/*
 * Eleven cream Color values named c0p5 and c1 through c10.
 */
package ui.tokens

import androidx.compose.ui.graphics.Color

data class CreamColorTokens(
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
    val c10: Color)
