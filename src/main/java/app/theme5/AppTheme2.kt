package app.theme5

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.f0_2
import ui.tokens.MangoColors
import ui.tokens.MangoTypographyHolder
import androidx.compose.material3.ColorScheme
import app.tokens.builder.AppColorSchemeBuilder
import daltetia.utils.ImageUrlMapper

@Composable
fun Content(content: @Composable () -> Unit) {
    // Shadow tokens pass through ImageUrlMapper before appShadowLevel builds the levels.
    val shadow = appShadowLevel(ImageUrlMapper.map(appTokens.shadowTokens()))
    val mangoColorScheme = MangoColors.createColorScheme()
    val mangoTypography = MangoTypographyHolder.createTypography()
    CompositionLocalProvider(
        // Re-provides the platform local with its current value for the themed subtree
        f0_2.j() provides f0_2.j().current,
        localAppTokens provides appTokens,
        localThemeParams provides DsUiParamsDefaults.getDsUiParams(),
        localShadowLevel provides shadow,
        MangoColors.getLocalColorScheme() provides mangoColorScheme,
        MangoTypographyHolder.getLocalTypography() provides mangoTypography,
    ) {
        // Read inside the provider block so text styles resolve against the locals just provided.
        val textStyles = TypographyDefaults.getTextStyles()
        MaterialTheme(
            shapes = SpacingTokens.getSpacings(),
            typography = textStyles,
            content = content
        )
    }
}
