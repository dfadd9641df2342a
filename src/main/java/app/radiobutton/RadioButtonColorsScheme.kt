/*
 * Groups the eight colours a radio button needs: container and text colours, each for selected or
 * unselected and enabled or disabled.
 */
package app.radiobutton

import androidx.compose.ui.graphics.Color

data class RadioButtonColorsScheme(
    val selectedEnabledContainerColor: Color,
    val unselectedEnabledContainerColor: Color,
    val selectedDisabledContainerColor: Color,
    val unselectedDisabledContainerColor: Color,
    val selectedEnabledTextColor: Color,
    val unselectedEnabledTextColor: Color,
    val selectedDisabledTextColor: Color,
    val unselectedDisabledTextColor: Color
)
