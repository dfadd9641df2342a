package app.theme5

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * Builds ripple settings from the current theme ripple color.
 * (Kotlin form of RippleConfigurationKt.java.)
 */
@OptIn(ExperimentalMaterial3Api::class)
val DefaultRippleConfiguration: RippleConfiguration
    @Composable get() = RippleConfiguration(
        AppTheme.colorScheme.rippleColor,
        // The ripple alpha also takes whether the system is in light mode.
        rippleAlpha(AppTheme.colorScheme.rippleColor, !isSystemInDarkTheme()),
    )

// The platform's default ripple alphas (RippleTheme.defaultRippleAlpha, which the served ripple
// library no longer lets callers use): a light theme with light content gets the strong set.
private fun rippleAlpha(contentColor: Color, lightTheme: Boolean): RippleAlpha = when {
    lightTheme && contentColor.luminance() > 0.5f -> RippleAlpha(draggedAlpha = 0.16f, focusedAlpha = 0.24f, hoveredAlpha = 0.08f, pressedAlpha = 0.24f)
    lightTheme -> RippleAlpha(draggedAlpha = 0.08f, focusedAlpha = 0.12f, hoveredAlpha = 0.04f, pressedAlpha = 0.12f)
    else -> RippleAlpha(draggedAlpha = 0.08f, focusedAlpha = 0.12f, hoveredAlpha = 0.04f, pressedAlpha = 0.1f)
}
