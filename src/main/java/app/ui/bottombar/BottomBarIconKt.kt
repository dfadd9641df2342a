/*
 * Draws a bottom bar item's icon, wrapping it in a BadgedBox with a BottomBarBadge when the item
 * state is BadgedState.Big.
 */
package app.ui.bottombar

import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import util.singletons.BottomBarItemState

/**
 * Represents the [Icon] within the [BottomBar].
 * May display a [BadgedBox] based on the supplied [BottomBarItemState].
 */
@Composable
internal fun BottomBarIcon(
    badgeState: BottomBarItemState,
    icon: Painter,
    label: String?,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes on the outermost element of each branch: the Icon itself when
    // unbadged, or the BadgedBox when badged.
    when (badgeState) {
        is BottomBarItemState.UnbadgedState -> Icon(
            painter = icon,
            contentDescription = label,
            modifier = modifier
        )
        is BottomBarItemState.BadgedState.Big -> BadgedBox(
            badge = { BottomBarBadge(badgeState) },
            modifier = modifier
        ) {
            // The label doubles as the icon's content description. This inner Icon gets no
            // modifier because the BadgedBox carries it.
            Icon(
                painter = icon,
                contentDescription = label
            )
        }
    }
}
