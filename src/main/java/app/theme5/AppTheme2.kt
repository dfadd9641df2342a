package app.theme5

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import ui.tokens.MangoColors
import ui.tokens.MangoTypographyHolder
import daltetia.utils.withHoverAlpha

/**
 * The app's Compose theme: every Compose screen is set inside Content (Java callers reach it as
 * the static AppTheme2.Content).
 */
object AppTheme2 {
    @JvmStatic
    @Composable
    fun Content(content: @Composable () -> Unit) {
        // The shadow colour takes the hover alpha before appShadowLevel builds the levels.
        val shadow = appTokens.shadow.withHoverAlpha().appShadowLevel()
        val mangoColorScheme = MangoColors.createColorScheme()
        val mangoTypography = MangoTypographyHolder.createTypography()
        CompositionLocalProvider(
            // Re-provides the platform local with its current value for the themed subtree
            LocalLayoutDirection provides LocalLayoutDirection.current,
            localAppTokens provides appTokens,
            localThemeParams provides DsUiParamsDefaults.dsUiParams,
            localShadowLevel provides shadow,
            MangoColors.localColorScheme provides mangoColorScheme,
            MangoTypographyHolder.localTypography provides mangoTypography,
        ) {
            // Read inside the provider block so text styles resolve against the locals just provided.
            val textStyles = TypographyDefaults.textStyles
            MaterialTheme(
                shapes = SpacingTokens.spacings,
                typography = textStyles,
                content = content
            )
        }
    }
}
