package click.action

import app.actions2.Action
import app.customizable.NavigationAction

/**
 * Container of Click related actions
 */
sealed interface ClickActions : Action {

    /**
     * Action of a click event
     * @param id - click identifier
     * @param action - action for the given [id]
     */
    data class ClickAction(
        val id: String,
        val action: NavigationAction?
    ) : ClickActions

}
