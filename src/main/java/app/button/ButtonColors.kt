package app.button

import androidx.compose.runtime.Composable
import app.theme5.AppTheme

/**
 * The named colour schemes of the design-system buttons, read from the current AppTheme. Disabled
 * buttons of every scheme use the theme's disabled button colours.
 */
object ButtonColors {

    // Filled with the primary colour.
    @Composable
    fun primaryColorScheme(): ButtonColorsScheme = with(AppTheme.colorScheme) {
        ButtonColorsScheme(primary, onPrimary, disabledButtonContainer, disabledButtonContent)
    }

    // Filled with the softer primary container colour.
    @Composable
    fun primaryContainerScheme(): ButtonColorsScheme = with(AppTheme.colorScheme) {
        ButtonColorsScheme(primaryContainer, onPrimaryContainer, disabledButtonContainer, disabledButtonContent)
    }

    // Transparent with a primary outline and primary text.
    @Composable
    fun primaryOutlinedColorScheme(): ButtonColorsScheme = with(AppTheme.colorScheme) {
        ButtonColorsScheme(transparent, primary, transparent, disabledButtonContent, isOutlined = true)
    }

    // Transparent with no outline and no ripple: a text-only button in the primary colour.
    @Composable
    fun primaryTransparentColorScheme(): ButtonColorsScheme = with(AppTheme.colorScheme) {
        ButtonColorsScheme(transparent, primary, transparent, disabledButtonContent, isTransparent = true)
    }

    // Transparent with an outline and text in the surface content colour.
    @Composable
    fun secondaryOutlinedColorScheme(): ButtonColorsScheme = with(AppTheme.colorScheme) {
        ButtonColorsScheme(transparent, onSurface, transparent, disabledButtonContent, isOutlined = true)
    }

    // The action of a notification banner, on the attention colours.
    @Composable
    fun notification(): ButtonColorsScheme = with(AppTheme.colorScheme) {
        ButtonColorsScheme(attentionContainer, onAttentionContainer, disabledButtonContainer, disabledButtonContent)
    }
}
