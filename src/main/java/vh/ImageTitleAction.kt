/*
 * Carries an item's id and optional navigation action from a click to the handler.
 */
package vh

import app.actions2.Action
import app.customizable.NavigationAction

internal sealed interface ImageTitleAction : Action {
    data class ClickAction(
        val id: String,
        val action: NavigationAction?,
    ) : ImageTitleAction
}
