/*
 * Renders the medium text button from the theme's mediumButton box style with labelLarge text. No
 * shape is passed, so the button gets whatever shape BaseTextButton uses by default, and
 * state.shape is ignored.
 */
package app.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme5.AppTheme
import app.theme5.DsBoxStyle.ComponentBox

/**
 * Default [state] :
 *
 * No images [TextButtonViewState.startDrawableResId] , [TextButtonViewState.endDrawableResId]
 */
@Composable
fun MediumButton(
    state: TextButtonViewState,
    modifier: Modifier = Modifier,
    colors: app.button.ButtonColorsScheme = ButtonColors.primaryColorScheme(),
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The theme must hold a ComponentBox for mediumButton, or this cast throws.
    val boxStyle = AppTheme.getDsUiParams().boxStyle.mediumButton as ComponentBox
    // For example, an end icon alone gives hPaddingText at the start and hPadding at the end. The
    // vertical padding is always vPadding on both top and bottom, and boxStyle.gap is passed to
    // BaseTextButton as the spacing.
    BaseTextButton(
        text = state.text,
        colorScheme = colors,
        modifier = modifier
            .height(boxStyle.height),
        textStyle = MaterialTheme.typography.labelLarge,
        leadingIconRes = state.startDrawableResId,
        topIconRes = state.topDrawableResId,
        iconTint = state.tintDrawable,
        enabled = enabled,
        onClick = onClick,
        contentPadding = PaddingValues(
            start = if (state.startDrawableResId != null) boxStyle.hPadding else boxStyle.hPaddingText,
            top = boxStyle.vPadding,
            end = if (state.endDrawableResId != null) boxStyle.hPadding else boxStyle.hPaddingText,
            bottom = boxStyle.vPadding
        ),
        trailingIconRes = state.endDrawableResId,
        bottomIconRes = state.bottomDrawableResId,
        spacing = boxStyle.gap
    )
}
