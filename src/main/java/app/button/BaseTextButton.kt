/*
 * Draws a Material 3 text button whose colors, border, ripple and icon tint all come from one
 * ButtonColorsScheme. The press state is read from the interaction source that is also handed to
 * TextButton, and while pressed the content color switches to a derived variant. That color then
 * feeds both the button colors and the outlined border. The body is a single-line label with up to
 * four optional drawable icons laid out by TextWithImage, all sharing one tint.
 */
package app.button

import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.TextButton
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.image.ImageViewState
import ui.image.ImageAsset
import daltetia.utils.withDisabledIconAlpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import ripple.getDefaultRippleConfiguration
import daltetia.text.TextViewState
import app.textwithimage.TextWithImage
import app.textwithimage.TextWithImageViewState
import androidx.compose.foundation.shape.CircleShape

/**
 * A caller that supplies its own interactionSource can observe the same presses that drive the
 * color swap here, because one source serves both purposes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseTextButton(
    text: CharSequence,
    textStyle: TextStyle,
    colorScheme: ButtonColorsScheme,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    @DrawableRes leadingIconRes: Int? = null,
    @DrawableRes trailingIconRes: Int? = null,
    @DrawableRes topIconRes: Int? = null,
    @DrawableRes bottomIconRes: Int? = null,
    iconTint: Color? = null,
    spacing: Dp = 0.dp,
    shape: Shape = CircleShape,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    onClick: () -> Unit
) {

    // Collected as state, so each press or release recomposes the button with the matching content
    // color.
    val isPressed by interactionSource.collectIsPressedAsState()

    // Remembered with contentColor as key, so the color is refreshed whenever contentColor
    // changes.
    val fixedContentColor = remember(colorScheme.contentColor) { mutableStateOf(colorScheme.contentColor.withDisabledIconAlpha()) }
    // Providing a null ripple configuration turns the ripple off, so transparent schemes show no
    // press ripple, while every other scheme uses the default configuration.
    val fixedRipple: RippleConfiguration? = if (colorScheme.isTransparent) null else getDefaultRippleConfiguration()

    // For example, while the button is held down it uses the withDisabledIconAlpha variant, and
    // once released it goes back to the scheme's plain contentColor.
    val contentColor = if (isPressed) fixedContentColor.value else colorScheme.contentColor

    // Both factories take the same four colors in the same order; isOutlined only chooses which
    // Material default set fills in the remaining values.
    val buttonColors = if (colorScheme.isOutlined) ButtonDefaults.outlinedButtonColors(
        colorScheme.containerColor,
        contentColor,
        colorScheme.disabledContainerColor,
        colorScheme.disabledContentColor,
    ) else ButtonDefaults.buttonColors(
        colorScheme.containerColor,
        contentColor,
        colorScheme.disabledContainerColor,
        colorScheme.disabledContentColor,
    )

    // Outlined buttons get a 1dp border in the current content color
    val border = if (colorScheme.isOutlined) {
        // A disabled outlined button gets a border in disabledContentColor, so the outline matches
        // the disabled text instead of keeping the enabled color.
        BorderStroke(1.dp, if (!enabled) colorScheme.disabledContentColor else contentColor)
    } else {
        null
    }

    // While enabled, a null iconTint is passed on as null; while disabled, every icon gets
    // disabledContentColor even if no tint was given.
    val fixedIconTint = if (enabled) iconTint else colorScheme.disabledContentColor

    // Drops the minimum touch target size, then applies the ripple configuration
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        CompositionLocalProvider(LocalRippleConfiguration provides fixedRipple) {
            TextButton(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                shape = shape,
                colors = buttonColors,
                border = border,
                contentPadding = contentPadding,
                interactionSource = interactionSource,
            ) {
                // An icon slot is filled only when its resource id is non-null, and the label is
                // limited to one line.
                TextWithImage(
                    TextWithImageViewState(
                        TextViewState(textStyle, text, maxLines = 1),
                        startImageState = leadingIconRes?.let { ImageViewState.Asset(ImageAsset(it, tint = fixedIconTint)) },
                        topImageState = topIconRes?.let { ImageViewState.Asset(ImageAsset(it, tint = fixedIconTint)) },
                        endImageState = trailingIconRes?.let { ImageViewState.Asset(ImageAsset(it, tint = fixedIconTint)) },
                        bottomImageState = bottomIconRes?.let { ImageViewState.Asset(ImageAsset(it, tint = fixedIconTint)) },
                    ),
                    spacing = spacing,
                )
            }
        }
    }
}
