/*
 * A click action carries the tapped tile's id and its optional navigation action.
 */
package app.viewall

import app.actions2.Action
import app.customizable.NavigationAction

sealed interface ViewAllAction : Action
{
    data class ClickAction(
        val id: String,
        val action: NavigationAction?
    ) : ViewAllAction
}
