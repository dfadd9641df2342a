package app.theme5

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The app's colour roles, in the order app.theme6.ThemeDefaults passes them: a transparent slot,
 * five groups of four (colour, on-colour, container, on-container), the background/surface
 * roles, an attention group and two outline shades. The named tokens below read these roles.
 */
@Immutable
data class AppColorScheme(
    val transparent: Color,
    val primary: Color,
    val onPrimary: Color,
    val primaryContainer: Color,
    val onPrimaryContainer: Color,
    val secondary: Color,
    val onSecondary: Color,
    val secondaryContainer: Color,
    val onSecondaryContainer: Color,
    val tertiary: Color,
    val onTertiary: Color,
    val tertiaryContainer: Color,
    val onTertiaryContainer: Color,
    val accent: Color,
    val onAccent: Color,
    val accentContainer: Color,
    val onAccentContainer: Color,
    val error: Color,
    val onError: Color,
    val errorContainer: Color,
    val onErrorContainer: Color,
    @get:JvmName("getBackground") val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val surfaceVariant: Color,
    val onSurfaceVariant: Color,
    val attention: Color,
    val onAttention: Color,
    val attentionContainer: Color,
    val onAttentionContainer: Color,
    val outline: Color,
    val outlineVariant: Color,
) {
    // Tokens read from Java callers keep plain getter names (@get:JvmName).
    // Text and content
    val text: Color get() = onSurface
    val textPrimary: Color get() = onSurface
    val primaryText: Color get() = onSurface
    val bodyText: Color get() = onSurface
    @get:JvmName("getTextColor") val textColor: Color get() = onSurface
    val content: Color get() = onSurface
    val contentPrimary: Color get() = onSurface
    val textSecondary: Color get() = onSurfaceVariant
    val secondaryText: Color get() = onSurfaceVariant
    val contentSecondary: Color get() = onSurfaceVariant
    val textTertiary: Color get() = outlineVariant
    val textInactive: Color get() = outlineVariant
    val textDisabled: Color get() = outline
    val textActive: Color get() = primary
    val textAccent: Color get() = accent
    val contentAccent: Color get() = accent
    val onBackgroundAccent: Color get() = accent
    val informationText: Color get() = tertiary
    val availabilityText: Color get() = secondary
    val attentionText: Color get() = attention
    val subtitleText: Color get() = onSurfaceVariant

    // Icons
    val iconTint: Color get() = onSurface
    val iconPrimary: Color get() = onSurface
    val iconColor: Color get() = onSurface
    val iconBackground: Color get() = surfaceVariant
    val iconButtonContent: Color get() = onSurface
    val iconButtonBackground: Color get() = surfaceVariant

    // Backgrounds, borders and dividers
    val backgroundPrimary: Color get() = background
    val backgroundSecondary: Color get() = surface
    @get:JvmName("getBackgroundInverse") val backgroundInverse: Color get() = onBackground
    val cardBackground: Color get() = background
    val labelBackground: Color get() = surfaceVariant
    val attentionBackground: Color get() = attentionContainer
    val informationBackground: Color get() = tertiaryContainer
    val reasonBackground: Color get() = surfaceVariant
    val scrim: Color get() = onBackground
    val shadow: Color get() = onBackground
    val baseWhite: Color get() = onPrimary
    val contrastColor: Color get() = onBackground
    @get:JvmName("getDivider") val divider: Color get() = surfaceVariant
    val border: Color get() = outline
    val fieldContainer: Color get() = surfaceVariant
    val fieldIndicator: Color get() = outline
    val buttonContainer: Color get() = primary
    val surfacePrimary: Color get() = surface
    val dividerColor: Color get() = surfaceVariant
    val pinColor: Color get() = onSurface

    // Progress, selection and loaders
    val progressTrack: Color get() = surfaceVariant
    val progressDefault: Color get() = outline
    val progressHighlighted: Color get() = primary
    val reachedColor: Color get() = primary
    val lastReachedColor: Color get() = primary
    val notReachedAccentColor: Color get() = outline
    @get:JvmName("getInProgressColor") val inProgressColor: Color get() = primary
    @get:JvmName("getAchievedColor") val achievedColor: Color get() = secondary
    @get:JvmName("getIndicatorColor") val indicatorColor: Color get() = primary
    @get:JvmName("getLoaderColor") val loaderColor: Color get() = primary
    val progressIndicator: Color get() = primary
    val rippleColor: Color get() = primary
    @get:JvmName("getSelectedItemColor") val selectedItemColor: Color get() = primary
    @get:JvmName("getUnselectedItemColor") val unselectedItemColor: Color get() = outlineVariant

    // Buttons
    val activeButtonContainer: Color get() = primary
    val activeButtonContent: Color get() = onPrimary
    val inactiveButtonContainer: Color get() = surfaceVariant
    val inactiveButtonContent: Color get() = onSurface
    val disabledButtonContainer: Color get() = surfaceVariant
    val disabledButtonContent: Color get() = outline

    // Prices
    val discount: Color get() = error
}
