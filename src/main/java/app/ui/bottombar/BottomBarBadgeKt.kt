/*
 * Draws the badge on a bottom bar icon as a Material3 Badge. Its container color and its text
 * color both come from the item's BadgeColorState, so the two always form a pair.
 */
package app.ui.bottombar

import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.theme5.AppTheme
import daltetia.text.Text
import daltetia.text.TextViewState
import util.singletons.BadgeColorState
import util.singletons.BottomBarItemState

/**
 * Represents the [Badge] within a [BottomBarIcon].
 */
@Composable
internal fun BottomBarBadge(badgeState: BottomBarItemState.BadgedState) {
    // Both colors are read from one state: SharedHolder yields error with onError, any other state
    // yields surface with onSurface.
    Badge(
        containerColor = badgeState.color.mapToContainerColor()
    ) {
        // One line with an ellipsis keeps long badge text from wrapping.
        Text(
            TextViewState(
                style = MaterialTheme.typography.labelSmall,
                text = badgeState.text,
                color = badgeState.color.mapToContentColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        )
    }
}

@Composable
private fun BadgeColorState.mapToContainerColor(): Color {
    // Only SharedHolder gets the error color; every other BadgeColorState falls to surface.
    return when (this) {
        is BadgeColorState.SharedHolder -> AppTheme.colorScheme.error
        else -> AppTheme.colorScheme.surface
    }
}

@Composable
private fun BadgeColorState.mapToContentColor(): Color {
    // These branches must match mapToContainerColor so the text is drawn in the "on" color of its
    // own container.
    return when (this) {
        is BadgeColorState.SharedHolder -> AppTheme.colorScheme.onError
        else -> AppTheme.colorScheme.onSurface
    }
}
