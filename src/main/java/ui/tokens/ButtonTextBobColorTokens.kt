/*
 * Holds fifteen text colors for the bob button style, one for each pairing of state (default,
 * selected, disabled) with variant (base, Alt1 to Alt3, Danger); as a data class, instances
 * compare by value.
 */
package ui.tokens

import androidx.compose.ui.graphics.Color

data class ButtonTextBobColorTokens(
    val default: Color,
    val defaultAlt1: Color,
    val defaultAlt2: Color,
    val defaultAlt3: Color,
    val defaultDanger: Color,
    val selected: Color,
    val selectedAlt1: Color,
    val selectedAlt2: Color,
    val selectedAlt3: Color,
    val selectedDanger: Color,
    val disabled: Color,
    val disabledAlt1: Color,
    val disabledAlt2: Color,
    val disabledAlt3: Color,
    val disabledDanger: Color)
