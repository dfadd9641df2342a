/*
 * Renders the extra-small text button by reading its size tokens from the current theme and
 * handing the view state, colors and those tokens to BaseTextButton. Unlike the other sizes here,
 * it takes its shape from a parameter that defaults to CircleShape rather than from the state.
 */
package app.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.theme5.AppTheme
import app.theme5.DsBoxStyle.ComponentBox
import androidx.compose.foundation.shape.CircleShape

@Composable
fun ExtraSmallButton(
    state: TextButtonViewState,
    modifier: Modifier = Modifier,
    colors: app.button.ButtonColorsScheme = ButtonColors.primaryColorScheme(),
    shape: Shape = CircleShape,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The theme's extraSmallButton entry must be a ComponentBox, because any other type makes this
    // cast throw ClassCastException during composition.
    val boxStyle = AppTheme.getDsUiParams().boxStyle.extraSmallButton as ComponentBox
    // Horizontal padding depends on which sides have icons: with only startDrawableResId set,
    // start gets hPadding and end gets hPaddingText. Top and bottom icons never change the
    // padding.
    BaseTextButton(
        text = state.text,
        colorScheme = colors,
        modifier = modifier
            .height(boxStyle.height),
        textStyle = MaterialTheme.typography.labelLarge,
        leadingIconRes = state.startDrawableResId,
        topIconRes = state.topDrawableResId,
        iconTint = state.tintDrawable,
        shape = shape,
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
