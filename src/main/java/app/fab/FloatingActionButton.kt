/*
 * Wraps the Material 3 floating action button in a circle filled with the theme's primary color,
 * and zeroes its elevation in the default, pressed, focused and hovered states so that no state
 * draws a shadow.
 */
package app.fab

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme5.AppTheme
import androidx.compose.foundation.background

/**
 * Floating Action Button.
 */
@Composable
internal fun BaseFloatingActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The background is chained after the caller's modifier, so it paints the button's layout
    // bounds behind the circular container.
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier.background(AppTheme.shadowLevel.none.color),
        containerColor = AppTheme.colorScheme.primary,
        shape = CircleShape,
        elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            focusedElevation = 0.dp,
            hoveredElevation = 0.dp,
        ),
        content = content,
    )
}
