package click.action

import app.action.Action
import app.customizable.NavigationAction

/**
 * Container of Click related actions
 */
interface ClickActions : Action {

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
