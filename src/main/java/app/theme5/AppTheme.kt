package app.theme5

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import app.tokens.builder.AppColorSchemeBuilder

/**
 * Stateless entry point; each getter reads the current value from its composition local.
 * (Kotlin form of AppTheme.java: Java callers keep calling INSTANCE.getColorScheme(composer, changed).)
 */
object AppTheme {
    // Returns the color scheme nearest in the composition tree, so a nested provider overrides
    // the app default.
    val colorScheme: AppColorScheme
        @Composable @ReadOnlyComposable get() = localAppTokens.current

    val colors: AppColorScheme
        @Composable @ReadOnlyComposable get() = localAppTokens.current

    val dsUiParams: AppThemeDsUiParams
        @Composable @ReadOnlyComposable get() = localThemeParams.current

    val shadowLevel: AppShadowLevel
        @Composable @ReadOnlyComposable get() = localShadowLevel.current

    // The text styles that Content hands to MaterialTheme.
    val typography: Typography
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography

    // AppTheme { ... } sets its content inside the app theme (AppTheme2.Content).
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = AppTheme2.Content(content)

    @JvmName("currentColorScheme")
    @Composable @ReadOnlyComposable
    fun getColorScheme(): AppColorScheme = localAppTokens.current

    @JvmName("currentDsUiParams")
    @Composable @ReadOnlyComposable
    fun getDsUiParams(): AppThemeDsUiParams = localThemeParams.current
}

/**
 * Built once at file load and shared, so every Content call provides the same token instance.
 */
val appTokens: AppColorScheme = AppColorSchemeBuilder().build()

/**
 * Reading outside Content falls back to the shared appTokens instead of failing.
 */
val localAppTokens = staticCompositionLocalOf<AppColorScheme> {
    readAppTokens()
}

/**
 * Static local: reading it outside Content throws, so components must sit inside Content.
 */
val localThemeParams = staticCompositionLocalOf<AppThemeDsUiParams> {
    defaultThemeParams()
}

/**
 * Same rule as localThemeParams: no usable default, only Content supplies a value.
 */
val localShadowLevel = staticCompositionLocalOf<AppShadowLevel> {
    defaultShadowLevel()
}


private fun readAppTokens() = appTokens

/**
 * Throws on purpose so a missing provider fails loudly instead of using wrong values.
 */
private fun defaultThemeParams(): AppThemeDsUiParams = error("Not initialized yet.")

private fun defaultShadowLevel(): AppShadowLevel = error("Not initialized yet.")
