/*
 * Maps the selected or unselected state plus the enabled flag onto one of the scheme's eight
 * colors. BaseRadioButton calls these for its icon tint and its label color.
 */
package app.radiobutton

import androidx.compose.ui.graphics.Color

/**
 * Icon tints come from the scheme's container colors.
 */
fun RadioButtonColorsScheme.selectedIconColor(
    enabled: Boolean
): Color {
    return if (enabled) this.selectedEnabledContainerColor else this.selectedDisabledContainerColor
}

fun RadioButtonColorsScheme.selectedTextColor(
    enabled: Boolean
): Color {
    return if (enabled) this.selectedEnabledTextColor else this.selectedDisabledTextColor
}

fun RadioButtonColorsScheme.unselectedIconColor(
    enabled: Boolean
): Color {
    return if (enabled) this.unselectedEnabledContainerColor else this.unselectedDisabledContainerColor
}

fun RadioButtonColorsScheme.unselectedTextColor(
    enabled: Boolean
): Color {
    return if (enabled) this.unselectedEnabledTextColor else this.unselectedDisabledTextColor
}
