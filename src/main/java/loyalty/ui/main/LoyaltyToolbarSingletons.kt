/*
 * Holds toolbar slot contents as properties of one object, so each lambda is created once and
 * shared by every caller.
 */
package loyalty.ui.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme5.AppTheme
import circleiconbutton.CircleIconButton
import circleiconbutton.CircleIconButtonViewState
import daltetia.text.TextViewState
import app.resources.DrawableIds
import logging.Logger

object LoyaltyToolbarSingletons {

    /**
     * Lets a caller fill a RowScope slot while drawing nothing.
     */
    val emptySlot: @Composable RowScope.() -> Unit = { }

    /**
     * A circular button with the toolbar action icon tinted onSurface; tapping it only writes a
     * log line.
     */
    val actionSlot: @Composable RowScope.() -> Unit = {
        CircleIconButton(
            viewState = CircleIconButtonViewState(
                iconRes = DrawableIds.toolbarActionIcon,
                tint = AppTheme.colorScheme.onSurface
            ),
        ) {
            Logger.log("action click")
        }
    }

    /**
     * Builds a full LoyaltyToolbar with a fixed one-line title in the primary color, actionSlot at
     * the end and a back handler that only logs.
     */
    private val backSlot: @Composable () -> Unit = {
        LoyaltyToolbar(
            titleState = TextViewState(
                style = MaterialTheme.typography.headlineSmall,
                text = "Loyalty",
                color = AppTheme.colorScheme.primary,
                maxLines = 1,
            ),
            modifier = Modifier,
            end = actionSlot,
            onBackClick = {
                Logger.log("back click")
            }
        )
    }
}
