/*
 * Renders the large text button using size tokens from the theme's largeButton box style and
 * titleLarge text. Its shape comes from state.shape, so a state built with defaults gets a
 * CircleShape.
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
 *
 * Default [state] :
 *
 * No images [TextButtonViewState.startDrawableResId] , [TextButtonViewState.endDrawableResId]
 * [TextButtonViewState.shape] default
 */
@Composable
fun LargeButton(
    state: TextButtonViewState,
    modifier: Modifier = Modifier,
    colors: app.button.ButtonColorsScheme = ButtonColors.primaryColorScheme(),
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // A largeButton entry that is not a ComponentBox makes this cast throw during composition.
    val boxStyle: ComponentBox = AppTheme.getDsUiParams().boxStyle.largeButton as ComponentBox
    // The modifier keeps the caller's chain and appends the themed height. Each side's padding
    // switches from hPaddingText to hPadding only when that side has a start or end icon.
    BaseTextButton(
        text = state.text,
        colorScheme = colors,
        modifier = modifier
            .height(boxStyle.height),
        textStyle = MaterialTheme.typography.titleLarge,
        leadingIconRes = state.startDrawableResId,
        topIconRes = state.topDrawableResId,
        iconTint = state.tintDrawable,
        spacing = boxStyle.gap,
        shape = state.shape,
        enabled = enabled,
        onClick = onClick,
        contentPadding = PaddingValues(
            start = if (state.startDrawableResId != null) boxStyle.hPadding else boxStyle.hPaddingText,
            top = boxStyle.vPadding,
            end = if (state.endDrawableResId != null) boxStyle.hPadding else boxStyle.hPaddingText,
            bottom = boxStyle.vPadding
        ),
        trailingIconRes = state.endDrawableResId,
        bottomIconRes = state.bottomDrawableResId
    )
}
