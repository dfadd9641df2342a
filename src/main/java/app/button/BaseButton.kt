/*
 * Draws a Material 3 Button whose content color switches to a pressed variant while held, and
 * whose ripple is turned off for transparent schemes. Press state comes from the same interaction
 * source handed to Button, so the color tracks that button's own presses.
 */
package app.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import daltetia.utils.withDisabledIconAlpha
import ripple.getDefaultRippleConfiguration

/**
 * The opt-in covers LocalRippleConfiguration, an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun drawButton(
    shape: Shape,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    pagerState: MutableInteractionSource = remember { MutableInteractionSource() },
    colorScheme: ButtonColorsScheme,
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit = {},
    onClick: () -> Unit,
) {
    // This only turns true if pagerState is the same source passed to Button below, since Button
    // emits press interactions into it.
    val isPressed: Boolean by pagerState.collectIsPressedAsState()
    // Content color shown while the button is held down
    val pressedColor: MutableState<Color> = remember(colorScheme.contentColor) {
        // Remember is keyed on contentColor, so this value is derived again whenever the scheme's
        // content color changes.
        mutableStateOf(
            colorScheme.contentColor.withDisabledIconAlpha()
        )
    }

    // The pressed variant applies only while isPressed holds; releasing reverts to the scheme's
    // color on the next recomposition.
    val currentColor = if (isPressed) pressedColor.value else colorScheme.contentColor

    // Providing null to LocalRippleConfiguration disables the ripple in Material 3.
    val rippleConfiguration = if (colorScheme.isTransparent) {
        null
    } else getDefaultRippleConfiguration()

    // Rebuilt on each recomposition, so press changes reach the button; disabled colors ignore
    // pressing.
    val colors = ButtonDefaults.buttonColors(
        containerColor = colorScheme.containerColor,
        contentColor = currentColor,
        disabledContainerColor = colorScheme.disabledContainerColor,
        disabledContentColor = colorScheme.disabledContentColor,
    )

    // The ripple setting is scoped to this Button only and does not reach sibling composables.
    CompositionLocalProvider(
        LocalRippleConfiguration provides rippleConfiguration,
        content = {
            Button(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                shape = shape,
                colors = colors,
                contentPadding = contentPadding,
                interactionSource = pagerState,
                content = { content() },
            )
        },
    )
}
