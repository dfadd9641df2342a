/*
 * Groups twelve gray Compose Color values into one immutable data-class value.
 */
package ui.tokens

import androidx.compose.ui.graphics.Color

/**
 * Every field is required, so adding one breaks existing constructor calls.
 */
data class GrayColorTokens(
    val c0: Color,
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
