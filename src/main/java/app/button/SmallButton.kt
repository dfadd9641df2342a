/*
 * Renders the small text button, the only size here that uses labelMedium text. Like the medium
 * size, it passes no shape and leaves state.shape unused.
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
fun SmallButton(
    state: TextButtonViewState,
    modifier: Modifier = Modifier,
    colors: app.button.ButtonColorsScheme = ButtonColors.primaryColorScheme(),
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The smallButton entry is read from the active theme each time this body runs, and the cast
    // to ComponentBox throws if the theme supplies another box type.
    val boxStyle: ComponentBox = AppTheme.getDsUiParams().boxStyle.smallButton as ComponentBox
    // tintDrawable is forwarded as iconTint even when no icon is set. When the caller gives
    // neither, the state's default tint is null and the colors fall back to primaryColorScheme.
    BaseTextButton(
        text = state.text,
        colorScheme = colors,
        modifier = modifier
            .height(boxStyle.height),
        textStyle = MaterialTheme.typography.labelMedium,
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
